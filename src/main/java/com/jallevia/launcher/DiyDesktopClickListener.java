/*
 * Tap handler for the DIY-desktop edit-mode item. It posts an OverviewRunnable on the decor view's
 * handler, so overviewModeWithAddEdit runs SCALE_ANIMATION_DELAYED after the tap instead of at
 * once.
 */
package com.jallevia.launcher;

import android.view.View;

import f.j.b.a;

class DiyDesktopClickListener implements View.OnClickListener {
    final Launcher launcher;

    DiyDesktopClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    public void onClick(View v) {
        a.e(this.launcher, "202006_edit_mode_click", "diy_desktop");
        a.e(this.launcher, "edit_mode_click_item_p", "diy_desktop");
        Runnable r = new OverviewRunnable(this);
        this.launcher.getWindow().getDecorView().getHandler().removeCallbacks(r);
        this.launcher.getWindow().getDecorView().getHandler().postDelayed(r, Launcher.SCALE_ANIMATION_DELAYED);
    }
}
