package com.jallevia.launcher;

import com.launcher.sidebar.StorageManageActivity;

import f.a.a.g_2;

class StorageDialogCallback extends g_2.b {
    final Launcher launcher;

    StorageDialogCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    /**
     * Positive leaves the dialog showing; only negative dismisses it and passes null to
     * access$4002.
     */
    public void onPositive(g_2 dialog) {
        StorageManageActivity.j(this.launcher);
    }

    public void onNegative(g_2 dialog) {
        dialog.dismiss();
        Launcher.access$4002(this.launcher, null);
    }
}
