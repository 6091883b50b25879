/*
 * Tap handler for the widget edit-mode item; it posts WidgetRunnable on the decor view's handler
 * SCALE_ANIMATION_DELAYED later.
 */
package com.jallevia.launcher;

import android.view.View;

class WidgetClickListener implements View.OnClickListener {
    final Launcher launcher;
    /**
     * There is one runnable per listener, so removeCallbacks cancels a post still pending from an
     * earlier tap, and quick repeated taps run it once.
     */
    final Runnable r = new WidgetRunnable(this);

    WidgetClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    public void onClick(View v) {
        this.launcher.getWindow().getDecorView().getHandler().removeCallbacks(r);
        this.launcher.getWindow().getDecorView().getHandler().postDelayed(r, Launcher.SCALE_ANIMATION_DELAYED);
    }
}
