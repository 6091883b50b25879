/*
 * Applies the tidy option chosen in a g_2 dialog when its positive button is pressed; the negative
 * button does nothing.
 */
package com.jallevia.launcher;

import f.a.a.g_2;
import f.j.b.a;

class TidyOptionsDialogCallback extends g_2.b {
    final Launcher launcher;

    TidyOptionsDialogCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    public void onPositive(g_2 dialog) {
        // The value of dialog.f() picks the action: 0 opens IOSSelectUsedAppsActivity with request
        // code 20206, 1 tidies unused apps, 2 classifies and 3 sorts A-Z. Any other value does
        // nothing.
        int position = dialog.f();
        if (position == 0) {
            IOSSelectUsedAppsActivity.startForResult(this.launcher, 20206);
            a.e(this.launcher, "202006_tidy_app_icons", "manually_select");
        } else if (position == 1) {
            // When requestUsageAccess returns true, the handler returns before tidyUnusedApps and
            // before its a.e call.
            if (Launcher.requestUsageAccess(this.launcher)) {
                return;
            }
            this.launcher.tidyUnusedApps(true);
            a.e(this.launcher, "202006_tidy_app_icons", "tidy_15_days");
        } else if (position == 2) {
            Launcher.classifyApps(this.launcher);
            a.e(this.launcher, "202006_tidy_app_icons", "tidy_classify");
        } else if (position == 3) {
            Launcher.tidyAToZ(this.launcher);
            a.e(this.launcher, "202006_tidy_app_icons", "tidy_a_z");
        }
    }

    public void onNegative(g_2 dialog) {
    }
}
