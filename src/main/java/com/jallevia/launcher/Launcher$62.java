package com.jallevia.launcher;

import android.content.DialogInterface;
import android.content.Intent;

class Launcher$62 implements DialogInterface.OnClickListener {
    final Launcher this$0;

    Launcher$62(Launcher launcher) {
        this.this$0 = launcher;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == 1) {
            this.this$0.showWidgetsView(true, true);
        } else if (which == 0) {
            Intent pick = new Intent(Intent.ACTION_PICK_ACTIVITY).putExtra(Intent.EXTRA_INTENT, new Intent(Intent.ACTION_CREATE_SHORTCUT));
            this.this$0.startActivity(pick);
        }
    }
}
