/*
 * A workspace shortcut that launches its intent; the AppInfo constructor copies the intent so
 * later changes don't reach the app list.
 */
package com.jallevia.launcher;

import android.content.Intent;

public class ShortcutInfo extends ItemInfo {
    public Intent intent;

    ShortcutInfo() {
    }

    public ShortcutInfo(AppInfo app) {
        title = app.title;
        intent = new Intent(app.intent);
    }
}
