/*
 * Starts the launcher's loading ripple, calling init before showWaveAnimation on each run. The
 * Launcher argument is not stored.
 */
package com.jallevia.launcher;

class ShowLoadingRippleRunnable implements Runnable {
    final LauncherLoadingRippleBackground rippleBackground;

    ShowLoadingRippleRunnable(Launcher launcher, LauncherLoadingRippleBackground launcherLoadingRippleBackground) {
        this.rippleBackground = launcherLoadingRippleBackground;
    }

    public void run() {
        this.rippleBackground.init();
        this.rippleBackground.showWaveAnimation();
    }
}
