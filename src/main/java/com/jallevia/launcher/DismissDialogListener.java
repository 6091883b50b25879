/*
 * Click handler that only dismisses the MaterialDialog it was given; the Launcher argument is
 * accepted but not kept.
 */
package com.jallevia.launcher;

import android.view.View;

import com.jallevia.launcher.dialog.MaterialDialog;

class DismissDialogListener implements View.OnClickListener {
    final MaterialDialog dialog;

    DismissDialogListener(Launcher launcher, MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
