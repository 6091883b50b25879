/*
 * Long-press handler that opens system settings through a SettingsRunnable posted
 * SCALE_ANIMATION_DELAYED later. Returning true marks the long press as consumed.
 */
package com.jallevia.launcher;

import android.view.View;

class LongClickSettingsListener implements View.OnLongClickListener {
    final Launcher launcher;

    LongClickSettingsListener(Launcher launcher) {
        this.launcher = launcher;
    }

    public boolean onLongClick(View v) {
        Runnable r = new SettingsRunnable(this);
        this.launcher.getWindow().getDecorView().getHandler().removeCallbacks(r);
        this.launcher.getWindow().getDecorView().getHandler().postDelayed(r, Launcher.SCALE_ANIMATION_DELAYED);
        return true;
    }
}
