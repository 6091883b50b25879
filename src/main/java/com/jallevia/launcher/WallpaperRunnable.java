/*
 * Handles the edit-mode wallpaper action: it logs click events through a.e, reads the saved
 * wallpaper style from SettingData and starts the matching screen through the Launcher held by its
 * parent listener.
 */
package com.jallevia.launcher;

import android.content.Intent;

import com.model.x.launcher.R;
import com.jallevia.launcher.setting.data.SettingData;

import f.j.b.a;

class WallpaperRunnable implements Runnable {
    /**
     * Source of the Launcher; the runnable keeps no other state.
     */
    final WallpaperClickListener parent;

    WallpaperRunnable(WallpaperClickListener parent) {
        this.parent = parent;
    }

    public void run() {
        a.e(this.parent.launcher, "202006_edit_mode_click", "wallpaper");
        a.e(this.parent.launcher, "edit_mode_click_item_p", "wallpaper");
        Launcher launcher = this.parent.launcher;
        // Read from SharedPreferences and 0 when nothing was saved, so startWallpaper is the
        // default branch.
        int desktopStyleWallpaper = SettingData.getDesktopStyleWallpaper(launcher);
        // Setting 0 calls startWallpaper and 1 opens the system SET_WALLPAPER chooser; any other
        // value opens nothing, though the a.e call below still runs.
        if (desktopStyleWallpaper == 0) {
            launcher.startWallpaper();
        } else if (desktopStyleWallpaper == 1) {
            launcher.startActivity(Intent.createChooser(new Intent("android.intent.action.SET_WALLPAPER"), launcher.getString(R.string.select_wallpaper)));
        }
        a.e(launcher.getApplicationContext(), "editMode", "wallpaper");
    }
}
