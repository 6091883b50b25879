package com.jallevia.launcher;

import com.jallevia.launcher.util.GestureActionUtil;

import f.j.b.a;

class Launcher$49$1 implements Runnable {
    final Launcher$49 parent;

    Launcher$49$1(Launcher$49 parent) {
        this.parent = parent;
    }

    public void run() {
        a.e(this.parent.this$0, "202006_edit_mode_click", "os13setting");
        a.e(this.parent.this$0, "edit_mode_click_item_p", "os14setting");
        // Edit modes 2, 3 and 4 open system settings and return early; any other mode opens the
        // launcher's own settings.
        if (this.parent.this$0.mCurOverviewEditMode == 2 || this.parent.this$0.mCurOverviewEditMode == 4 || this.parent.this$0.mCurOverviewEditMode == 3) {
            GestureActionUtil.startSystemSettings(this.parent.this$0);
            a.e(this.parent.this$0.getApplicationContext(), "editMode", "SYS_setting");
            return;
        }
        this.parent.this$0.startSettings();
    }
}
