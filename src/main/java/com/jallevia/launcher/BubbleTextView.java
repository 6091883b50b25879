/*
 * Shows one workspace item as a centred white label, with the target activity's icon above it for
 * shortcuts. The item's ItemInfo is stored as the view tag, so click handling and CellLayout read
 * the position and intent back from it. A click either toggles selection while an edit mode is
 * active or launches the shortcut.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BubbleTextView extends TextView implements View.OnClickListener {
    public BubbleTextView(Context context, ItemInfo info) {
        super(context);
        setTag(info);
        setText(info.title);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setOnClickListener(this);
        // Only shortcuts get an icon; if the activity can't be resolved, the label shows alone.
        if (info instanceof ShortcutInfo) {
            try {
                setCompoundDrawablesWithIntrinsicBounds(null, context.getPackageManager().getActivityIcon(((ShortcutInfo) info).intent), null, null);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        Launcher launcher = (Launcher) getContext();
        if (launcher.mCurOverviewEditMode != 0) {
            launcher.mDragController.toggleSelected(this);
        } else {
            launcher.startActivity(((ShortcutInfo) getTag()).intent);
        }
    }
}
