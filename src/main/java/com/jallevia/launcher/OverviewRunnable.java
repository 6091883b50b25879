/*
 * Delayed action posted by DiyDesktopClickListener that switches the launcher into
 * overviewModeWithAddEdit.
 */
package com.jallevia.launcher;

class OverviewRunnable implements Runnable {
    final DiyDesktopClickListener parent;

    OverviewRunnable(DiyDesktopClickListener parent) {
        this.parent = parent;
    }

    public void run() {
        this.parent.launcher.overviewModeWithAddEdit();
    }
}
