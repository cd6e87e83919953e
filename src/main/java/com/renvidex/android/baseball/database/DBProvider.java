/*
 * Serves one table of a local SQLite database through the content provider interface. Each call
 * maps its Uri to a table with table(), then runs the matching SQLiteDatabase query, insert,
 * update or delete. Every write notifies observers of that Uri. query registers the Uri on the
 * cursor it returns, so that cursor hears about those writes. The database opens on first access
 * through Helper, not in onCreate.
 */
package com.renvidex.android.baseball.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Content provider over the app's SQLite database (the DBTable tables); LastLoginDataHandler reads
 * and writes the last login times through it.
 */
public class DBProvider extends ContentProvider {

    private static final String DB_NAME = "baseball.db";
    /**
     * Raising this number makes existing installs run Helper.onUpgrade the next time the database
     * opens.
     */
    private static final int DB_VERSION = 1;
    /**
     * Match code for the bare table path. A Uri with an id appended to it does not match.
     */
    private static final int LAST_LOGIN = 1;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(DBTable.AUTHORITY, DBTable.LastLogin.TABLE_NAME, LAST_LOGIN);
    }

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        mHelper = new Helper(getContext());
        return true;
    }

    /**
     * An unknown Uri throws before the database is touched.
     */
    private String table(Uri uri) {
        if (MATCHER.match(uri) == LAST_LOGIN) {
            return DBTable.LastLogin.TABLE_NAME;
        }
        throw new IllegalArgumentException("Unknown uri: " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // There is no grouping or having clause. The selection, its arguments and the sort order
        // are passed through as given.
        Cursor cursor = mHelper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // For last_login this yields
        // "vnd.android.cursor.dir/vnd.com.renvidex.android.baseball.database.last_login".
        return "vnd.android.cursor.dir/vnd." + DBTable.AUTHORITY + "." + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insert returns -1 on failure, which becomes null here, but observers are notified in
        // either case. A new row id of 12 gives the caller the table Uri with "/12" appended.
        long id = mHelper.getWritableDatabase().insert(table(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return id < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection deletes every row of the table, and the count says how many went.
        int count = mHelper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = mHelper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DBTable.LastLogin.CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade drops the table and creates it again, so all stored login times are lost.
            db.execSQL("DROP TABLE IF EXISTS " + DBTable.LastLogin.TABLE_NAME);
            onCreate(db);
        }
    }
}
