/*
 * Delayed action posted by LongClickSettingsListener that opens the system settings through
 * GestureActionUtil.
 */
package com.jallevia.launcher;

import com.jallevia.launcher.util.GestureActionUtil;

class SettingsRunnable implements Runnable {
    final LongClickSettingsListener parent;

    SettingsRunnable(LongClickSettingsListener parent) {
        this.parent = parent;
    }

    public void run() {
        GestureActionUtil.startSystemSettings(this.parent.launcher);
    }
}
