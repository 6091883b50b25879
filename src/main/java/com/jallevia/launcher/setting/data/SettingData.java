/*
 * Keeps the wallpaper style as an int under "wallpaper" in the private "settings" preferences;
 * reads give 0 until a value is saved.
 */
package com.jallevia.launcher.setting.data;

import android.content.Context;

public class SettingData {
    public static int getDesktopStyleWallpaper(Context context) {
        return context.getSharedPreferences("settings", 0).getInt("wallpaper", 0);
    }

    public static void setDesktopStyleWallpaper(Context context, int value) {
        context.getSharedPreferences("settings", 0).edit().putInt("wallpaper", value).apply();
    }
}
