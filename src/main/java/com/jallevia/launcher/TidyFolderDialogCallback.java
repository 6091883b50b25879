/*
 * Three-button callback for a g_2 dialog: positive classifies apps, negative sorts them A-Z, and
 * neutral only dismisses. Both tidy choices call closeFolder before dismissing.
 */
package com.jallevia.launcher;

import f.a.a.g_2;

class TidyFolderDialogCallback extends g_2.b {
    final Launcher launcher;

    TidyFolderDialogCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    public void onPositive(g_2 dialog) {
        Launcher.classifyApps(this.launcher);
        this.launcher.closeFolder();
        dialog.dismiss();
    }

    public void onNeutral(g_2 dialog) {
        dialog.dismiss();
    }

    public void onNegative(g_2 dialog) {
        Launcher.tidyAToZ(this.launcher);
        this.launcher.closeFolder();
        dialog.dismiss();
    }
}
