/*
 * Opens launcher settings a short delay after a tap. Removing the pending runnable before posting
 * it again means a burst of taps runs it only once, after the last tap.
 */
package com.jallevia.launcher;

import android.view.View;

class LauncherSettingsClickListener implements View.OnClickListener {
    final Launcher launcher;
    final Runnable r = new LauncherSettingsRunnable(this);

    LauncherSettingsClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    public void onClick(View v) {
        this.launcher.getWindow().getDecorView().getHandler().removeCallbacks(r);
        this.launcher.getWindow().getDecorView().getHandler().postDelayed(r, Launcher.SCALE_ANIMATION_DELAYED);
    }
}
