/*
 * Selection callback for a g_2 dialog that accepts every choice, since onSelection ignores its
 * arguments and returns true.
 */
package com.jallevia.launcher;

import android.view.View;

import f.a.a.g_2;

class AllowAllSelectionListener implements g_2.g_3 {
    AllowAllSelectionListener(Launcher launcher) {
    }

    public boolean onSelection(g_2 dialog, View view, int i, CharSequence text) {
        return true;
    }
}
