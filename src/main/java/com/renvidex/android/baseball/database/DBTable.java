/*
 * Names the table, its columns and the content Uri shared by DBProvider and its callers. AUTHORITY
 * must match the authority the provider is reached under, because DBProvider matches Uris against
 * it.
 */
package com.renvidex.android.baseball.database;

import android.net.Uri;

/**
 * Tables of the app's local database, reached through DBProvider.
 */
public class DBTable {

    public static final String AUTHORITY = "com.renvidex.android.baseball.database";

    /**
     * 마지막 로그인: one row per user key with the time of the last login (epoch ms).
     */
    public static class LastLogin {
        public static final String TABLE_NAME = "last_login";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

        public static final String USER_KEY = "user_key";
        public static final String LOGIN_DATE = "login_date";

        /**
         * Nothing in the schema makes user_key unique, so keeping one row per user depends on how
         * callers insert and update.
         */
        static final String CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + USER_KEY + " TEXT, " + LOGIN_DATE + " INTEGER)";
    }
}
