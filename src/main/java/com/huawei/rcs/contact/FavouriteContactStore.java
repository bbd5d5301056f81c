package com.huawei.rcs.contact;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.huawei.rcs.db.RcsDbHelper;

/**
 * The favorite contact store
 * 
 */
public final class FavouriteContactStore {
    /**
     * The context
     */
    private static Context context;

    /**
     * The favorite contact uri
     */
    public final static Uri favouriteUri = Uri.parse("content://com.huawei.rcs.favouritecontact" + "/FavouriteContact");

    /**
     * The database of the favourite contact
     */
    private static RcsDbHelper database = null;

    /**
     * Initialize the context of the application
     * 
     * @param ctx Context
     */
    protected static void setContext(Context ctx) {
        // setContext and setDatabase must run before any other method here, because the statics
        // stay null until then.
        context = ctx;
    }

    /**
     * Initialize the database
     * 
     * @param db Database
     */
    protected static void setDatabase(RcsDbHelper db) {
        database = db;
    }

    /**
     * Delete the favourite
     * 
     * @param selection The sql selection
     * @param selectionargs The sql selection arguments
     * @return Int
     */
    protected static int deleteFavourite(String selection, String[] selectionargs) {
        SQLiteDatabase db = database.getWritableDatabase();
        // Listeners are notified after the delete runs.
        int count = db.delete("FavouriteContact", selection, selectionargs);
        notifyFavouriteChanged();
        return count;
    }

    /**
     * Insert the favourite
     * 
     * @param uri The insert uri
     * @param values The content values
     * @return Uri
     */
    protected static Uri insertFavourite(Uri uri, ContentValues values) {
        // Any existing row with the same ContactId is deleted first, so the table keeps at most
        // one row per contact.
        SQLiteDatabase db = database.getWritableDatabase();

        // Check if the entry does exist
        db.delete("FavouriteContact", " ContactId = ?", new String[] {values.getAsString("ContactId")});

        // Insert the new column
        long id = db.insert("FavouriteContact", "ContactId", values);
        notifyFavouriteChanged();

        // insert returns -1 on failure, which gives a URI ending in "/-1".
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    /**
     * Query the favourite
     * 
     * @param projection The projection
     * @param selection The sql selection
     * @param selectionArgs The selection arguments
     * @param sort The sort order
     * @return Cursor
     */
    protected static Cursor queryFavourites(String[] projection, String selection, String[] selectionArgs, String sort) {
        SQLiteDatabase db = database.getReadableDatabase();

        return db.query("FavouriteContact", projection, selection, selectionArgs, null, null, sort);
    }

    /**
     * Notify the changes
     */
    private static void notifyFavouriteChanged() {
        // No observer is passed to notifyChange, so every registered observer is notified,
        // including the caller's own.
        context.getContentResolver().notifyChange(favouriteUri, null);
    }
}
