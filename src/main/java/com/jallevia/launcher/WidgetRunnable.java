/*
 * Delayed action posted by WidgetClickListener that opens widget selection for edit mode once the
 * delay has passed.
 */
package com.jallevia.launcher;

import android.os.Build;

import com.model.x.launcher.R;
import com.jallevia.launcher.dialog.MaterialDialog;

import f.j.b.a;

class WidgetRunnable implements Runnable {
    final WidgetClickListener parent;

    WidgetRunnable(WidgetClickListener parent) {
        this.parent = parent;
    }

    public void run() {
        a.e(this.parent.launcher, "202006_edit_mode_click", "widget");
        a.e(this.parent.launcher, "edit_mode_click_item_p", "widget");
        Launcher launcher = this.parent.launcher;
        // API 16 and up open the widgets view; older versions get a shortcuts-or-widgets list
        // handled by ShortcutsOrWidgetsListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            launcher.showWidgetsView(true, true);
        } else {
            // The dialog lists shortcuts at item 0 and widgets at item 1, both from string
            // resources.
            MaterialDialog dialog = new MaterialDialog(launcher);
            dialog.setItems(new String[]{launcher.getString(R.string.shortcuts), launcher.getString(R.string.widgets)}, new ShortcutsOrWidgetsListener(launcher));
            dialog.show();
        }
        a.e(launcher.getApplicationContext(), "editMode", "widget");
    }
}
