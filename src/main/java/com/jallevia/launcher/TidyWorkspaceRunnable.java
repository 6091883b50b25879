/*
 * Rebuilds the workspace layout in the favorites database, then ends the app process. Items on the
 * first screen or in container -101 stay out of the move. Folders elsewhere are emptied and
 * deleted. A ShortcutInfo is added for each mDrawerShowApps app not already present as a workspace
 * or folder shortcut. All items to move are sorted by app name and written one by one into the
 * next free cell, starting on the second screen and inserting new screen rows as pages fill.
 * DelayedKillProcessRunnable performs the kill one second later.
 */
package com.jallevia.launcher;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

class TidyWorkspaceRunnable implements Runnable {
    final Launcher launcher;

    TidyWorkspaceRunnable(Launcher launcher) {
        this.launcher = launcher;
    }

    public void run() {
        Uri CONTENT_URI = LauncherSettings.Favorites.CONTENT_URI_NO_NOTIFICATION;
        ContentResolver cr = this.launcher.getContentResolver();
        long firstScreenId = this.launcher.mWorkspace.getScreenIdForPageIndex(0);
        int numOfColumn = (int) this.launcher.getDeviceProfile().numColumns;
        int numOfRow = (int) this.launcher.getDeviceProfile().numRows;
        // The clone is shallow: removing entries leaves sBgWorkspaceItems intact, but the ItemInfo
        // objects are shared, so the container changes on folder children below also show in the
        // model's objects.
        ArrayList<ItemInfo> workspaceItems = (ArrayList) LauncherModel.sBgWorkspaceItems.clone();
        ArrayList<ItemInfo> folders = new ArrayList();
        ArrayList<ItemInfo> shortcutsMoved = new ArrayList();
        ArrayList<ItemInfo> workspaceApps = new ArrayList();
        // Walking backwards lets remove(item) drop the current entry without shifting entries not
        // yet visited. workspaceApps gathers every shortcut, including folder contents from any
        // screen, for the duplicate check below.
        for (int i = workspaceItems.size() - 1; i >= 0; i--) {
            ItemInfo item = workspaceItems.get(i);
            if (item instanceof ShortcutInfo) {
                workspaceApps.add(item);
            } else if (item instanceof FolderInfo) {
                workspaceApps.addAll(((FolderInfo) item).contents);
            }
            // Items off the first screen and outside the hotseat stay in the list, except folders
            if (item.screenId != firstScreenId && item.container != -101) {
                if (!(item instanceof FolderInfo)) {
                    continue;
                }
                folders.add(item);
            }
            // This point is reached for first-screen items, container -101 items and folders being
            // emptied, so all of these leave the list that gets re-laid out.
            workspaceItems.remove(item);
        }
        ArrayList<ShortcutInfo> addToDrawer = new ArrayList();
        ArrayList<ShortcutInfo> delList = new ArrayList();
        Iterator iterator = this.launcher.mDrawerShowApps.iterator();
        while (iterator.hasNext()) {
            addToDrawer.add(new ShortcutInfo((AppInfo) iterator.next()));
        }
        iterator = addToDrawer.iterator();
        while (iterator.hasNext()) {
            ShortcutInfo p = (ShortcutInfo) iterator.next();
            boolean existed = false;
            for (ItemInfo exist : workspaceApps) {
                // Duplicates are matched by ComponentName; workspace entries with a null intent or
                // component never match.
                if ((exist instanceof ShortcutInfo) && ((ShortcutInfo) exist).intent != null && ((ShortcutInfo) exist).intent.getComponent() != null && p.intent.getComponent() != null && p.intent.getComponent().equals(((ShortcutInfo) exist).intent.getComponent())) {
                    existed = true;
                    break;
                }
            }
            if (existed) {
                delList.add(p);
            }
        }
        // Removal waits until after the walk, because removing from addToDrawer while its iterator
        // is in use would throw ConcurrentModificationException.
        addToDrawer.removeAll(delList);
        Iterator drawerIterator = addToDrawer.iterator();
        while (drawerIterator.hasNext()) {
            ItemInfo info = (ItemInfo) drawerIterator.next();
            // New drawer entries get container -100 and itemType 0 and are inserted now, since the
            // placement loop updates rows by item.id.
            info.container = -100;
            info.itemType = 0;
            LauncherModel.addItemToDatabase(this.launcher, info, -100, 1, 0, 0, false);
        }
        for (int i = 0; i < folders.size(); i++) {
            ItemInfo folder = folders.get(i);
            ArrayList<ShortcutInfo> children = ((FolderInfo) folder).contents;
            for (int j = 0; j < children.size(); j++) {
                ShortcutInfo child = children.get(j);
                // The placement update writes container whenever it is not 0, so this -100 reaches
                // each child's row; the emptied folder's own row is deleted.
                child.container = -100;
                shortcutsMoved.add(child);
            }
            LauncherModel.deleteItemFromDatabase(this.launcher, folder);
        }
        shortcutsMoved.addAll(workspaceItems);
        shortcutsMoved.addAll(addToDrawer);
        long secondScreenId = this.launcher.mWorkspace.getScreenIdForPageIndex(1);
        // With nothing to move no rows change, but the process is still killed.
        if (shortcutsMoved.size() > 0) {
            Collections.sort(shortcutsMoved, LauncherModel.getAppNameComparator());
            int cell_index = 0;
            long newCellScreenId = secondScreenId;
            for (int index = 0; index < shortcutsMoved.size(); index++) {
                ItemInfo item = shortcutsMoved.get(index);
                int x = 0;
                int y = 0;
                Cursor cursor = null;
                // Find the next cell not taken by a widget-like item, adding a new screen when the current one is full
                while (true) {
                    long screenId;
                    // Page capacity is rows times columns, one row fewer when IS_IOS_LAUNCHER is
                    // set; with 5 rows and 4 columns that is 16 or 20 cells. A full page inserts a
                    // screen row with _id one above the current id and screenRank set to the
                    // current id, then restarts at cell 0.
                    if (cell_index >= (Utilities.IS_IOS_LAUNCHER ? (numOfRow - 1) * numOfColumn : numOfRow * numOfColumn)) {
                        ContentValues values = new ContentValues();
                        screenId = newCellScreenId + 1;
                        values.put("_id", Long.valueOf(screenId));
                        values.put("screenRank", Long.valueOf(newCellScreenId));
                        cr.insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, values);
                        cell_index = 0;
                    } else {
                        screenId = newCellScreenId;
                    }
                    newCellScreenId = screenId;
                    // cell_index is row-major: with 4 columns, index 6 gives x 2, y 1.
                    x = cell_index % numOfColumn;
                    y = cell_index / numOfColumn;
                    // Matches rows on this screen whose span covers (x, y), meaning cellX <= x <
                    // cellX + spanX and likewise for y; only the first match is checked.
                    cursor = cr.query(CONTENT_URI, null, "screen= ? and cellX <= ? and cellX > ? - spanX and cellY <= ? and cellY > ? - spanY", new String[]{String.valueOf(newCellScreenId), String.valueOf(x), String.valueOf(x), String.valueOf(y), String.valueOf(y)}, null);
                    if (!cursor.moveToNext()) {
                        break;
                    }
                    int itemType = cursor.getInt(cursor.getColumnIndexOrThrow("itemType"));
                    // Any other item type leaves the cell usable, so the current item is placed
                    // there.
                    if (!(itemType == 5 || itemType == 2 || itemType == -4 || itemType == -2)) {
                        break;
                    }
                    // A blocking item advances cell_index by its spanX; for example, a widget at
                    // cellX 0 with spanX 2 moves index 0 to 2. The loop then checks again and may
                    // move on to a new screen.
                    cell_index += cursor.getInt(cursor.getColumnIndexOrThrow("spanX"));
                    cursor.close();
                }
                ContentValues values = new ContentValues();
                values.put("screen", Long.valueOf(newCellScreenId));
                values.put("cellX", Integer.valueOf(x));
                values.put("cellY", Integer.valueOf(y));
                if (item.container != 0) {
                    values.put("container", Long.valueOf(item.container));
                }
                cr.update(CONTENT_URI, values, "_id= ?", new String[]{String.valueOf(item.id)});
                // The cursor that ended the search is still open here, while each cursor for a
                // skipped cell was closed inside the loop.
                cursor.close();
                cell_index++;
            }
        }
        // The kill runs on a new thread after a one-second sleep, once every row above has been
        // written.
        new Thread(new DelayedKillProcessRunnable(this)).start();
    }
}
