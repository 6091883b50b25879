/*
 * Shows a folder as a label on a translucent white background; a tap opens the folder's dialog
 * instead of launching or selecting.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.view.View;

public class FolderIcon extends BubbleTextView {
    public FolderIcon(Context context, FolderInfo info) {
        super(context, info);
        setBackgroundColor(0x66FFFFFF);
    }

    @Override
    public void onClick(View v) {
        ((Launcher) getContext()).openFolder((FolderInfo) getTag());
    }
}
