package com.jallevia.launcher.setting.data;

import android.content.Context;

public class SettingData {
    private static final String DESKTOP_STYLE_WALLPAPER = "desktop_style_wallpaper";

    /** 0: the launcher's own wallpaper picker; 1: the system's chooser. */
    public static int getDesktopStyleWallpaper(Context context) {
        return context.getSharedPreferences("settings", 0).getInt(DESKTOP_STYLE_WALLPAPER, 0);
    }

    public static void setDesktopStyleWallpaper(Context context, int value) {
        context.getSharedPreferences("settings", 0).edit().putInt(DESKTOP_STYLE_WALLPAPER, value).apply();
    }
}
