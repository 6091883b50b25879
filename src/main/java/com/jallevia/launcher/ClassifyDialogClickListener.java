/*
 * Click handler for a MaterialDialog button: it classifies the launcher's apps, calls closeFolder,
 * then dismisses the dialog it was built with.
 */
package com.jallevia.launcher;

import android.view.View;

import com.jallevia.launcher.dialog.MaterialDialog;

class ClassifyDialogClickListener implements View.OnClickListener {
    final MaterialDialog dialog;
    final Launcher launcher;

    ClassifyDialogClickListener(Launcher launcher, MaterialDialog materialDialog) {
        this.launcher = launcher;
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        Launcher.classifyApps(this.launcher);
        this.launcher.closeFolder();
        this.dialog.dismiss();
    }
}
