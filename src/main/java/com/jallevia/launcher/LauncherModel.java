/*
 * Holds the in-memory workspace and moves it to and from LauncherProvider. loadAllApps lists
 * launcher activities of other packages, and loadWorkspace reads screen ids and favorites rows
 * into sBgScreens and sBgWorkspaceItems, seeding both tables on first run. The add, update and
 * delete helpers each write a single favorites row. addFolder writes to the database and also
 * edits sBgWorkspaceItems, so memory and rows stay in step. The static lists are shared by every
 * caller and are cleared on each load.
 */
package com.jallevia.launcher;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class LauncherModel {
    private static final Uri FAVORITES = LauncherSettings.Favorites.CONTENT_URI_NO_NOTIFICATION;
    public static ArrayList<ItemInfo> sBgWorkspaceItems = new ArrayList<>();
    static final ArrayList<Long> sBgScreens = new ArrayList<>();

    static ArrayList<AppInfo> loadAllApps(Context context) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo ri : context.getPackageManager().queryIntentActivities(main, 0)) {
            // Skips this launcher's own activities so it never lists itself.
            if (!ri.activityInfo.packageName.equals(context.getPackageName())) {
                AppInfo app = new AppInfo();
                app.title = ri.loadLabel(context.getPackageManager());
                app.intent = new Intent(main).setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
                apps.add(app);
            }
        }
        return apps;
    }

    /** The first run (no screens) makes the screens and puts every app on them in order. */
    static void loadWorkspace(Context context, DeviceProfile profile, ArrayList<AppInfo> apps) {
        ContentResolver cr = context.getContentResolver();
        sBgScreens.clear();
        Cursor c = cr.query(LauncherSettings.WorkspaceScreens.CONTENT_URI, null, null, null, "screenRank");
        while (c.moveToNext()) {
            sBgScreens.add(c.getLong(0));
        }
        c.close();
        if (sBgScreens.isEmpty()) {
            int columns = (int) profile.numColumns;
            // With 4 columns and 5 rows, one row is held back while IS_IOS_LAUNCHER is true, so
            // perPage is 4 * 4 = 16.
            int perPage = ((int) profile.numRows - (Utilities.IS_IOS_LAUNCHER ? 1 : 0)) * columns;
            // Page count is the ceiling of apps / perPage but at least 2: 20 apps give (20 + 15) /
            // 16 = 2 pages, and 40 apps give 3. Screen ids are rank + 1, so they start at 1.
            for (int rank = 0; rank < Math.max(2, (apps.size() + perPage - 1) / perPage); rank++) {
                ContentValues values = new ContentValues();
                values.put("_id", rank + 1);
                values.put("screenRank", rank);
                cr.insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, values);
                sBgScreens.add(rank + 1L);
            }
            for (int i = 0; i < apps.size(); i++) {
                // App i goes to screen i / perPage + 1, column i % columns, row (i % perPage) /
                // columns: with 16 per page and 4 columns, app 21 lands on screen 2 at column 1,
                // row 1.
                addItemToDatabase(context, new ShortcutInfo(apps.get(i)), -100, i / perPage + 1, i % columns, i % perPage / columns, false);
            }
        }
        sBgWorkspaceItems.clear();
        HashMap<Long, FolderInfo> folders = new HashMap<>();
        // Containers sort with -100 first, so each folder row is read and put in the map before
        // the rows it contains, whose container is the folder's id.
        c = cr.query(FAVORITES, null, null, null, "container, screen, cellY, cellX");
        while (c.moveToNext()) {
            // Column numbers follow the favorites table order in LauncherProvider, so column 9 is
            // itemType; anything other than 2 is rebuilt as a ShortcutInfo.
            ItemInfo item = new FolderInfo();
            if (c.getInt(9) == 2) {
                folders.put(c.getLong(0), (FolderInfo) item);
            } else {
                item = new ShortcutInfo();
                try {
                    ((ShortcutInfo) item).intent = Intent.parseUri(c.getString(2), 0);
                } catch (URISyntaxException e) {
                    // A row whose intent can't be parsed is skipped entirely.
                    continue;
                }
            }
            item.id = c.getLong(0);
            item.title = c.getString(1);
            item.container = c.getLong(3);
            item.screenId = c.getLong(4);
            item.cellX = c.getInt(5);
            item.cellY = c.getInt(6);
            // A negative container marks a top-level item; other items join their folder, and an
            // item whose folder wasn't loaded is dropped.
            if (item.container < 0) {
                sBgWorkspaceItems.add(item);
            } else if (folders.containsKey(item.container)) {
                folders.get(item.container).contents.add((ShortcutInfo) item);
            }
        }
        c.close();
    }

    public static void addItemToDatabase(Context context, ItemInfo item, long container, long screenId, int cellX, int cellY, boolean notify) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        // Position fields are written onto the item first, so the stored row and the object agree.
        ContentValues values = locationValues(item);
        values.put("title", String.valueOf(item.title));
        values.put("spanX", item.spanX);
        values.put("spanY", item.spanY);
        values.put("itemType", item.itemType);
        if (item instanceof ShortcutInfo) {
            values.put("intent", ((ShortcutInfo) item).intent.toUri(0));
        }
        // parseId reads the row id that LauncherProvider appends to the returned uri.
        item.id = ContentUris.parseId(context.getContentResolver().insert(FAVORITES, values));
    }

    /**
     * Holds only position columns, so updateItemInDatabase moves an item and changes nothing else.
     */
    private static ContentValues locationValues(ItemInfo item) {
        ContentValues values = new ContentValues();
        values.put("container", item.container);
        values.put("screen", item.screenId);
        values.put("cellX", item.cellX);
        values.put("cellY", item.cellY);
        return values;
    }

    static void updateItemInDatabase(Context context, ItemInfo item) {
        context.getContentResolver().update(FAVORITES, locationValues(item), "_id = ?", new String[]{String.valueOf(item.id)});
    }

    public static void deleteItemFromDatabase(Context context, ItemInfo item) {
        context.getContentResolver().delete(FAVORITES, "_id = ?", new String[]{String.valueOf(item.id)});
    }

    public static Comparator<ItemInfo> getAppNameComparator() {
        // String.valueOf turns a null title into "null", so it sorts among the n's instead of
        // throwing.
        return (a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title));
    }

    static FolderInfo addFolder(Context context, CharSequence title, List<ShortcutInfo> items) {
        FolderInfo folder = new FolderInfo();
        folder.title = title;
        // The folder takes the first item's place, so items must not be empty.
        ItemInfo first = items.get(0);
        addItemToDatabase(context, folder, first.container, first.screenId, first.cellX, first.cellY, false);
        for (ShortcutInfo item : items) {
            item.container = folder.id;
            // Each item's cellX becomes its slot in the folder: the first gets 0, the next 1.
            item.cellX = folder.contents.size();
            item.cellY = 0;
            updateItemInDatabase(context, item);
            folder.contents.add(item);
        }
        // The moved shortcuts leave the top-level list and the folder takes their place in memory.
        sBgWorkspaceItems.removeAll(items);
        sBgWorkspaceItems.add(folder);
        return folder;
    }
}
