/*
 * Shows the home screen as one CellLayout child per screen id in LauncherModel.sBgScreens, with
 * only the current page visible and a horizontal swipe turning pages. Page and screen are tied by
 * position: child i belongs to sBgScreens.get(i), so pages must be added in list order and the
 * list must not change while they exist. Tidying and folder creation change icons, then write them
 * back through LauncherModel.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.model.x.launcher.R;

import java.util.ArrayList;

public class Workspace extends FrameLayout {
    Launcher mLauncher;
    int mCurrentPage;
    private float mDownX;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be the Launcher itself, or this cast throws ClassCastException.
        mLauncher = (Launcher) context;
    }

    void bindItems() {
        DeviceProfile profile = mLauncher.getDeviceProfile();
        for (long screenId : LauncherModel.sBgScreens) {
            CellLayout page = new CellLayout(mLauncher, (int) profile.numColumns, (int) profile.numRows);
            page.setOnLongClickListener(v -> mLauncher.showOverviewMode());
            addView(page);
        }
        for (ItemInfo item : LauncherModel.sBgWorkspaceItems) {
            // Only items with container -100 on an existing screen are placed; a FolderInfo gets a
            // FolderIcon, anything else a BubbleTextView.
            if (item.container == -100 && LauncherModel.sBgScreens.contains(item.screenId)) {
                getPage(item.screenId).addViewToCellLayout(item instanceof FolderInfo ? new FolderIcon(mLauncher, (FolderInfo) item) : new BubbleTextView(mLauncher, item), item.cellX, item.cellY);
            }
        }
        setCurrentPage(0);
    }

    CellLayout getPage(long screenId) {
        // A screen id not in sBgScreens gives index -1, and getChildAt then returns null.
        return (CellLayout) getChildAt(LauncherModel.sBgScreens.indexOf(screenId));
    }

    void setCurrentPage(int page) {
        // Clamps into range: page 5 with 3 pages gives 2; with no pages both bounds give 0.
        mCurrentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == mCurrentPage ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        }
        float dx = ev.getX() - mDownX;
        // Only an ACTION_UP at least a quarter of the width from the down point turns the page:
        // with width 1080, a swipe from x 900 to 500 gives dx -400, past 270, and moves to the
        // next page. Every other event returns false, so children keep their taps.
        if (ev.getAction() != MotionEvent.ACTION_UP || Math.abs(dx) < getWidth() / 4f) {
            return false;
        }
        setCurrentPage(mCurrentPage + (dx < 0 ? 1 : -1));
        return true;
    }

    public long getScreenIdForPageIndex(int index) {
        return LauncherModel.sBgScreens.get(index);
    }

    public void updateItemLocationsInDatabase(CellLayout cellLayout) {
        for (View child : cellLayout.getAllChildInReadingOrder()) {
            ItemInfo info = (ItemInfo) child.getTag();
            if (info.requiresDbUpdate) {
                info.requiresDbUpdate = false;
                info.screenId = getScreenIdForPageIndex(indexOfChild(cellLayout));
                LauncherModel.updateItemInDatabase(mLauncher, info);
            }
        }
    }

    public void tidyByShakeLeftUp() {
        CellLayout cellLayout = (CellLayout) getChildAt(mCurrentPage);
        int[] cellXY = new int[2];
        for (View child : cellLayout.getAllChildInReadingOrder()) {
            // A child moves only when the free cell comes before it in reading order, counted as
            // row * mCountX + column; with mCountX 4, free cell (1,0) is 1 and moves a child whose
            // index is 6.
            if (cellLayout.findCellForSpan(cellXY, 1, 1) && cellXY[1] * cellLayout.mCountX + cellXY[0] < cellLayout.index(child)) {
                cellLayout.animateChildToPosition(child, cellXY[0], cellXY[1], 150, 0, true, true);
                ((ItemInfo) child.getTag()).requiresDbUpdate = true;
            }
        }
        updateItemLocationsInDatabase(cellLayout);
    }

    public void createFolderWithDragviews() {
        ArrayList<ShortcutInfo> items = new ArrayList<>();
        // Every selected view must carry a ShortcutInfo tag; its CellLayout is the parent's
        // parent.
        for (View view : mLauncher.mDragController.mSelected) {
            items.add((ShortcutInfo) view.getTag());
            ((CellLayout) view.getParent().getParent()).removeViewFromCellLayout(view);
        }
        mLauncher.mDragController.clearSelection();
        FolderInfo folder = LauncherModel.addFolder(mLauncher, mLauncher.getString(R.string.folder), items);
        getPage(folder.screenId).addViewToCellLayout(new FolderIcon(mLauncher, folder), folder.cellX, folder.cellY);
    }
}
