/*
 * Pairs a launchable app's label with the explicit intent that starts it.
 */
package com.jallevia.launcher;

import android.content.Intent;

public class AppInfo {
    public CharSequence title;
    public Intent intent;
}
