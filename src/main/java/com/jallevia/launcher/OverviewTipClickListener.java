/*
 * Tap handler that shows the overview tips in a MaterialDialog whose single got-it button
 * dismisses it.
 */
package com.jallevia.launcher;

import android.view.View;

import com.model.x.launcher.R;
import com.jallevia.launcher.dialog.MaterialDialog;

class OverviewTipClickListener implements View.OnClickListener {
    final Launcher launcher;

    OverviewTipClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    public void onClick(View v) {
        // A new dialog is built on each tap, and the button listener captures this local, so each
        // button closes only its own dialog.
        MaterialDialog dialog = new MaterialDialog(this.launcher);
        dialog.setTitle(R.string.overview_tips_title);
        dialog.setMessage(R.string.overview_tips_content);
        dialog.setPositiveButton(R.string.got_it, new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
