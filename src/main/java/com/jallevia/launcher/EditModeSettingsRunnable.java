/*
 * Runs after the settings button's delayed tap: it logs two events through a.e, then picks which
 * settings screen to open from the launcher's current edit mode.
 */
package com.jallevia.launcher;

import com.jallevia.launcher.util.GestureActionUtil;

import f.j.b.a;

class EditModeSettingsRunnable implements Runnable {
    final SettingsClickListener parent;

    EditModeSettingsRunnable(SettingsClickListener parent) {
        this.parent = parent;
    }

    public void run() {
        // Both events are logged before the mode check, so they fire on every branch.
        a.e(this.parent.launcher, "202006_edit_mode_click", "os13setting");
        a.e(this.parent.launcher, "edit_mode_click_item_p", "os14setting");
        // Edit modes 2, 3 and 4 open system settings and return early; any other mode opens the
        // launcher's own settings.
        if (this.parent.launcher.mCurOverviewEditMode == 2 || this.parent.launcher.mCurOverviewEditMode == 4 || this.parent.launcher.mCurOverviewEditMode == 3) {
            GestureActionUtil.startSystemSettings(this.parent.launcher);
            // This third event is logged only when system settings open, and it is sent with the
            // application context.
            a.e(this.parent.launcher.getApplicationContext(), "editMode", "SYS_setting");
            return;
        }
        this.parent.launcher.startSettings();
    }
}
