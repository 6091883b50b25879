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
     * setStorageDialog.
     */
    public void onPositive(g_2 dialog) {
        StorageManageActivity.start(this.launcher);
    }

    public void onNegative(g_2 dialog) {
        dialog.dismiss();
        Launcher.setStorageDialog(this.launcher, null);
    }
}
