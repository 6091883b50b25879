/*
 * Keeps the list of views picked in edit mode and tints each selected one.
 */
package com.jallevia.launcher;

import android.view.View;

import java.util.ArrayList;

public class DragController {
    final ArrayList<View> mSelected = new ArrayList<>();

    void toggleSelected(View view) {
        // remove returns false when the view wasn't selected, so one call both adds and removes.
        if (!mSelected.remove(view)) {
            mSelected.add(view);
        }
        view.setBackgroundColor(mSelected.contains(view) ? 0x992196F3 : 0);
    }

    void clearSelection() {
        for (View view : mSelected) {
            view.setBackgroundColor(0);
        }
        mSelected.clear();
    }

    /**
     * Both arguments are ignored; creating a folder is allowed whenever anything is selected.
     */
    public boolean isEnableCreateFolder(int i, boolean b) {
        return !mSelected.isEmpty();
    }
}
