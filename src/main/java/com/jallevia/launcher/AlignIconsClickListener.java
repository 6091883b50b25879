/*
 * Handles a tap on the align-icons control in edit mode, switching between two layouts of the
 * current page on each tap. The one-element array launcher.leftUp holds the switch. When it is
 * true, tidyByShakeLeftUp packs the icons and the flag is cleared. Otherwise, icons on the current
 * CellLayout are pushed toward the last cells of the grid and the flag is set. Nothing happens
 * unless mOverviewDragPageTip is visible.
 */
package com.jallevia.launcher;

import android.view.View;
import android.widget.Toast;

import com.model.x.launcher.R;
import com.jallevia.widget.ShortcutStyleWidgetView;

import f.j.b.a;

import java.util.ArrayList;

class AlignIconsClickListener implements View.OnClickListener {
    final Launcher launcher;

    AlignIconsClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    public void onClick(View v) {
        if (this.launcher.mOverviewDragPageTip.getVisibility() == View.VISIBLE) {
            a.e(this.launcher, "202006_edit_mode_click", "align_icon");
            a.e(this.launcher, "edit_mode_click_item_p", "align_icon");
            if (this.launcher.leftUp[0]) {
                this.launcher.mWorkspace.tidyByShakeLeftUp();
                this.launcher.leftUp[0] = false;
            } else {
                Workspace workspace = this.launcher.mWorkspace;
                CellLayout cellLayout = (CellLayout) workspace.getChildAt(workspace.mCurrentPage);
                // Only a page whose first child is a ShortcutAndWidgetContainer is aligned; a null
                // or other page moves nothing, yet the flag below is still set to true.
                if (cellLayout != null && (cellLayout.getChildAt(0) instanceof ShortcutAndWidgetContainer)) {
                    // A page with no free 1x1 cell, as reported by findCellForSpan, gets the
                    // out-of-space toast and nothing moves.
                    if (cellLayout.findCellForSpan(null, 1, 1)) {
                        int[] newXY = new int[2];
                        ArrayList<View> viewList = cellLayout.getAllChildInReadingOrder();
                        int delay = 0;
                        float delayStep = 30.0f;
                        // Children are visited from the end of reading order, so the item closest
                        // to the end of the grid is handled first.
                        for (int i = viewList.size() - 1; i >= 0; i--) {
                            View child = viewList.get(i);
                            if ((child instanceof BubbleTextView) || (child instanceof FolderIcon) || (child instanceof ShortcutStyleWidgetView)) {
                                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
                                boolean[][] occupied = cellLayout.mOccupied;
                                cellLayout.markCellsAsUnoccupiedForView(null, occupied);
                                int spanX = 1;
                                int spanY = 1;
                                boolean found = false;
                                // Search from the last cell backwards for a free spot
                                for (int y = cellLayout.mCountY - 1; y >= 0 && !found; y--) {
                                    for (int x = cellLayout.mCountX - 1; x >= 0 && !found; x--) {
                                        boolean available = true;
                                        for (int i2 = 0; i2 < spanX; i2++) {
                                            for (int j = 0; j < spanY; j++) {
                                                if (occupied[x + i2][y + j]) {
                                                    available = false;
                                                    break;
                                                }
                                            }
                                        }
                                        if (available) {
                                            newXY[0] = x;
                                            newXY[1] = y;
                                            found = true;
                                        }
                                    }
                                }
                                cellLayout.markCellsAsOccupiedForView(null, occupied);
                                // Cells are compared as row-major indices, so a child only ever
                                // moves forward. Example with 4 columns: a child at (1,0) has
                                // index 1 and a free cell at (3,2) has index 11, so it animates
                                // there.
                                if ((newXY[1] * cellLayout.mCountX) + newXY[0] > (lp.cellY * cellLayout.mCountX) + lp.cellX) {
                                    cellLayout.animateChildToPosition(child, newXY[0], newXY[1], 150, delay, true, true);
                                    // delay is an int, so += truncates the float sum; with
                                    // delayStep shrinking by 10% per move, the start delays run 0,
                                    // 30, 57, 81.
                                    delay += delayStep;
                                    ItemInfo info = (ItemInfo) child.getTag();
                                    // Only moved children get requiresDbUpdate before
                                    // updateItemLocationsInDatabase runs for the whole page.
                                    info.requiresDbUpdate = true;
                                    delayStep = (float) (delayStep * 0.9);
                                }
                            }
                        }
                        workspace.updateItemLocationsInDatabase(cellLayout);
                    } else {
                        Toast.makeText(workspace.mLauncher, R.string.out_of_space, Toast.LENGTH_SHORT).show();
                    }
                }
                this.launcher.leftUp[0] = true;
            }
        }
    }
}
