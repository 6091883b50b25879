/*
 * Lays out 1x1 items on a grid of mCountX by mCountY cells and tracks which cells are taken in
 * mOccupied. The children live in an inner ShortcutAndWidgetContainer, which positions them from
 * their LayoutParams. Adding, removing and moving a child must go through these methods so the
 * occupancy array, the LayoutParams and the item's ItemInfo stay in step.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Comparator;

public class CellLayout extends FrameLayout {
    int mCountX;
    int mCountY;
    /**
     * Indexed [x][y], column first, the reverse of reading order.
     */
    boolean[][] mOccupied;
    final ShortcutAndWidgetContainer mShortcutsAndWidgets;

    public CellLayout(Context context, int countX, int countY) {
        super(context);
        mCountX = countX;
        mCountY = countY;
        mOccupied = new boolean[countX][countY];
        mShortcutsAndWidgets = new ShortcutAndWidgetContainer(context);
        addView(mShortcutsAndWidgets);
    }

    void addViewToCellLayout(View child, int cellX, int cellY) {
        mShortcutsAndWidgets.addView(child, new LayoutParams(cellX, cellY));
        mOccupied[cellX][cellY] = true;
    }

    /**
     * Cells are cleared before removeView because markCells only acts while the view's parent is
     * still the container.
     */
    void removeViewFromCellLayout(View child) {
        markCellsAsUnoccupiedForView(child, mOccupied);
        mShortcutsAndWidgets.removeView(child);
    }

    /** Spans are 1x1 here: the first free cell in reading order. */
    public boolean findCellForSpan(int[] cellXY, int spanX, int spanY) {
        // Walks cells row by row: with 4 columns, i = 6 is column 6 % 4 = 2, row 6 / 4 = 1. The
        // span arguments are not read.
        for (int i = 0; i < mCountX * mCountY; i++) {
            if (!mOccupied[i % mCountX][i / mCountX]) {
                // A null array still lets callers just ask whether any cell is free.
                if (cellXY != null) {
                    cellXY[0] = i % mCountX;
                    cellXY[1] = i / mCountX;
                }
                return true;
            }
        }
        return false;
    }

    public ArrayList<View> getAllChildInReadingOrder() {
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            views.add(mShortcutsAndWidgets.getChildAt(i));
        }
        // Sorting by the row-major index gives reading order no matter the order in which children
        // were added.
        views.sort(Comparator.comparingInt(this::index));
        return views;
    }

    /**
     * Row-major position: cellX 2, cellY 1 with 4 columns gives 1 * 4 + 2 = 6.
     */
    int index(View view) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        return lp.cellY * mCountX + lp.cellX;
    }

    public void markCellsAsOccupiedForView(View view, boolean[][] occupied) {
        markCells(view, occupied, true);
    }

    public void markCellsAsUnoccupiedForView(View view, boolean[][] occupied) {
        markCells(view, occupied, false);
    }

    private void markCells(View view, boolean[][] occupied, boolean value) {
        // Views that aren't children of this layout leave the array untouched.
        if (view != null && view.getParent() == mShortcutsAndWidgets) {
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            occupied[lp.cellX][lp.cellY] = value;
        }
    }

    /**
     * Always returns true and does not animate; duration and delay are not read. A permanent move
     * changes only the LayoutParams and ItemInfo, not the database.
     */
    public boolean animateChildToPosition(View child, int cellX, int cellY, int duration, int delay, boolean permanent, boolean adjustOccupied) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // The old cell is cleared before the new one is set, so a move onto the same cell leaves
        // it occupied.
        if (adjustOccupied) {
            mOccupied[lp.cellX][lp.cellY] = false;
            mOccupied[cellX][cellY] = true;
        }
        if (permanent) {
            ItemInfo info = (ItemInfo) child.getTag();
            lp.cellX = info.cellX = cellX;
            lp.cellY = info.cellY = cellY;
            mShortcutsAndWidgets.requestLayout();
        }
        return true;
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int cellX;
        public int cellY;

        LayoutParams(int cellX, int cellY) {
            // Both dimensions fill the parent; the real cell bounds come from
            // ShortcutAndWidgetContainer.onLayout.
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
        }
    }
}
