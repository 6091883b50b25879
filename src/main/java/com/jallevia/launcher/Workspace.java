package com.jallevia.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.model.x.launcher.R;

import java.util.ArrayList;

/** The pages of the home screen, one CellLayout a screen, one shown at a time; a fling changes page. */
public class Workspace extends FrameLayout {
    Launcher mLauncher;
    int mCurrentPage;
    private final GestureDetector mDetector;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = (Launcher) context;
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                setCurrentPage(mCurrentPage + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    void bindItems() {
        DeviceProfile profile = mLauncher.getDeviceProfile();
        for (int i = 0; i < LauncherModel.sBgScreens.size(); i++) {
            CellLayout page = new CellLayout(mLauncher, (int) profile.numColumns, (int) profile.numRows);
            page.setOnLongClickListener(v -> {
                mLauncher.showOverviewMode();
                return true;
            });
            addView(page);
        }
        for (ItemInfo item : LauncherModel.sBgWorkspaceItems) {
            int page = LauncherModel.sBgScreens.indexOf(item.screenId);
            if (item.container == -100 && page >= 0) {
                View view = item instanceof FolderInfo ? new FolderIcon(mLauncher, (FolderInfo) item) : new BubbleTextView(mLauncher, item);
                ((CellLayout) getChildAt(page)).addViewToCellLayout(view, item.cellX, item.cellY);
            }
        }
        setCurrentPage(0);
    }

    void setCurrentPage(int page) {
        mCurrentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == mCurrentPage ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDetector.onTouchEvent(ev);
    }

    public long getScreenIdForPageIndex(int index) {
        return index < LauncherModel.sBgScreens.size() ? LauncherModel.sBgScreens.get(index) : -1;
    }

    public void updateItemLocationsInDatabase(CellLayout cellLayout) {
        long screenId = getScreenIdForPageIndex(indexOfChild(cellLayout));
        for (View child : cellLayout.getAllChildInReadingOrder()) {
            ItemInfo info = (ItemInfo) child.getTag();
            if (info.requiresDbUpdate) {
                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
                info.requiresDbUpdate = false;
                info.screenId = screenId;
                info.cellX = lp.cellX;
                info.cellY = lp.cellY;
                LauncherModel.updateItemInDatabase(mLauncher, info);
            }
        }
    }

    /** Moves the icons of the current page to the earliest free cells, in reading order. */
    public void tidyByShakeLeftUp() {
        CellLayout cellLayout = (CellLayout) getChildAt(mCurrentPage);
        int[] cellXY = new int[2];
        for (View child : cellLayout.getAllChildInReadingOrder()) {
            if (cellLayout.findCellForSpan(cellXY, 1, 1) && cellXY[1] * cellLayout.mCountX + cellXY[0] < cellLayout.index(child)) {
                cellLayout.animateChildToPosition(child, cellXY[0], cellXY[1], 150, 0, true, true);
                ((ItemInfo) child.getTag()).requiresDbUpdate = true;
            }
        }
        updateItemLocationsInDatabase(cellLayout);
    }

    /** Puts the selected app icons into a new folder at the first one's cell. */
    public void createFolderWithDragviews() {
        ArrayList<ShortcutInfo> items = new ArrayList<>();
        for (View view : mLauncher.mDragController.mSelected) {
            if (view.getTag() instanceof ShortcutInfo) {
                items.add((ShortcutInfo) view.getTag());
                ((CellLayout) view.getParent().getParent()).removeViewFromCellLayout(view);
            }
        }
        mLauncher.mDragController.clearSelection();
        if (!items.isEmpty()) {
            FolderInfo folder = LauncherModel.addFolder(mLauncher, mLauncher.getString(R.string.folder), items);
            ((CellLayout) getChildAt(LauncherModel.sBgScreens.indexOf(folder.screenId))).addViewToCellLayout(new FolderIcon(mLauncher, folder), folder.cellX, folder.cellY);
        }
    }
}
