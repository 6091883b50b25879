/*
 * Opens the system Settings screen with an ACTION_SETTINGS intent started from the given context.
 */
package com.jallevia.launcher.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class GestureActionUtil {
    public static void startSystemSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
}
