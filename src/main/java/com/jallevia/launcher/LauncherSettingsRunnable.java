/*
 * Posted by LauncherSettingsClickListener after the delay; it reaches the launcher through its
 * parent listener.
 */
package com.jallevia.launcher;

class LauncherSettingsRunnable implements Runnable {
    final LauncherSettingsClickListener parent;

    LauncherSettingsRunnable(LauncherSettingsClickListener parent) {
        this.parent = parent;
    }

    /**
     * Always opens the launcher's own settings, with no edit-mode check.
     */
    public void run() {
        this.parent.launcher.startSettings();
    }
}
