/*
 * Backs the launcher's content uris with one SQLite database holding the favorites and
 * workspaceScreens tables. Every operation takes its table name from the uri's last path segment,
 * so the query part of the favorites uri doesn't affect which table is used.
 */
package com.jallevia.launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class LauncherProvider extends ContentProvider {
    static final String AUTHORITY = "com.model.x.launcher.settings";
    private SQLiteDatabase mDb;

    @Override
    public boolean onCreate() {
        mDb = getContext().openOrCreateDatabase("launcher.db", 0, null);
        // The column order here fixes the cursor indexes LauncherModel reads, from 0 for _id to 9
        // for itemType.
        mDb.execSQL("CREATE TABLE IF NOT EXISTS favorites (_id INTEGER PRIMARY KEY, title TEXT, intent TEXT, container INTEGER,"
                + " screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER, spanY INTEGER, itemType INTEGER)");
        mDb.execSQL("CREATE TABLE IF NOT EXISTS workspaceScreens (_id INTEGER PRIMARY KEY, screenRank INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Projection, selection and sort order pass straight through, with no grouping.
        return mDb.query(uri.getLastPathSegment(), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id is appended to the uri so callers can parse it back;
        // SQLiteDatabase.insert returns -1 on failure, and that -1 ends up in the uri.
        return ContentUris.withAppendedId(uri, mDb.insert(uri.getLastPathSegment(), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return mDb.update(uri.getLastPathSegment(), values, selection, args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return mDb.delete(uri.getLastPathSegment(), selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
