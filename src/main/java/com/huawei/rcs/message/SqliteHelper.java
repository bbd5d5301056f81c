package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

/**
 * Query wrapper that turns one database-open failure into a user notice instead of a crash.
 */
public final class SqliteHelper {

    /**
     * Queries with the given projection, selection and sort order; shows a toast and returns null
     * when the database file cannot be opened.
     */
    public static Cursor querySafely(Context context, ContentResolver resolver, Uri uri,
            String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = null;
        try {
            c = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (SQLiteException e) {
            Log.e("SqliteHelper", "Catch a SQLiteException when query: ", e);
            // Only this exact message is absorbed, and the method then returns null. Every other
            // SQLiteException is rethrown.
            if (e.getMessage().equals("unable to open database file")) {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "Low memory", 0).show();
            } else {
                throw e;
            }
        }
        return c;
    }
}
