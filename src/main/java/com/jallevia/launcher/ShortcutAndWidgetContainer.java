/*
 * Places each child in its grid cell by dividing its own bounds evenly among the parent
 * CellLayout's columns and rows.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ShortcutAndWidgetContainer extends ViewGroup {
    public ShortcutAndWidgetContainer(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        CellLayout parent = (CellLayout) getParent();
        // A 1080 px width with 4 columns gives 270 px cells, so cellX 2 spans 540 to 810; integer
        // division leaves any remainder unused at the right and bottom edges.
        int width = (r - l) / parent.mCountX;
        int height = (b - t) / parent.mCountY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            // Children are measured here at the exact cell size because this container defines no
            // onMeasure.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(lp.cellX * width, lp.cellY * height, (lp.cellX + 1) * width, (lp.cellY + 1) * height);
        }
    }
}
