/*
 * Handles a two-row choice: row 1 opens the widget list and row 0 opens the system picker of
 * activities that create shortcuts. Any other index does nothing.
 */
package com.jallevia.launcher;

import android.content.DialogInterface;
import android.content.Intent;

class ShortcutsOrWidgetsListener implements DialogInterface.OnClickListener {
    final Launcher launcher;

    ShortcutsOrWidgetsListener(Launcher launcher) {
        this.launcher = launcher;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == 1) {
            this.launcher.showWidgetsView(true, true);
        } else if (which == 0) {
            // ACTION_PICK_ACTIVITY with ACTION_CREATE_SHORTCUT as EXTRA_INTENT asks the system to
            // list apps offering shortcuts; because startActivity is used, no pick comes back
            // here.
            Intent pick = new Intent(Intent.ACTION_PICK_ACTIVITY).putExtra(Intent.EXTRA_INTENT, new Intent(Intent.ACTION_CREATE_SHORTCUT));
            this.launcher.startActivity(pick);
        }
    }
}
