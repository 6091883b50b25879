package com.jallevia.launcher;

import android.view.View;

import java.util.ArrayList;

/** Holds the icons selected in edit mode. */
public class DragController {
    final ArrayList<View> mSelected = new ArrayList<>();

    void toggleSelected(View view) {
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

    /** True when the selection holds at least one app icon. */
    public boolean isEnableCreateFolder(int i, boolean b) {
        for (View view : mSelected) {
            if (view.getTag() instanceof ShortcutInfo) {
                return true;
            }
        }
        return false;
    }
}
