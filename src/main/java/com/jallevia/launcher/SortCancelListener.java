/*
 * Dialog cancel handler that shows an A-Z sort toast only if noClassify[0] is true at cancel time.
 * The flag is a shared one-element array, so its creator can change it later.
 */
package com.jallevia.launcher;

import android.content.DialogInterface;
import android.widget.Toast;

class SortCancelListener implements DialogInterface.OnCancelListener {
    final Launcher launcher;
    final boolean[] noClassify;

    SortCancelListener(Launcher launcher, boolean[] noClassify) {
        this.launcher = launcher;
        this.noClassify = noClassify;
    }

    public void onCancel(DialogInterface dialog) {
        if (this.noClassify[0]) {
            Toast.makeText(this.launcher, "Now it's A-Z sort.", Toast.LENGTH_LONG).show();
        }
    }
}
