/*
 * Stores call log rows in one SQLite table, "calls", in rcs_calllog.db. The database is reached
 * through content uris for either the whole table or one row. A static UriMatcher built from the
 * current authority classifies each uri. selectionFor and argsFor turn a row uri into an "_id = ?"
 * clause plus its argument, so query, update and delete share one path. Insert, update and delete
 * notify observers. setAuthority replaces the authority, CONTENT_URI and matcher together.
 */
package com.huawei.rcs.call.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The RCS call log, used in place of the system call log when "UseSysCallLog" is "no". Its rows
 * carry the system call log columns plus the SIP and PAI uris of a rich call log record.
 */
public class RcsCallLogProvider extends ContentProvider
{
    private static final String TABLE = "calls";
    private static final int CALLS_DIR = 1;
    private static final int CALLS_ITEM = 2;

    /**
     * This authority is the default until setAuthority replaces it.
     */
    private static String authority = "com.huawei.rcs.calllog";
    /**
     * Public and reassigned by setAuthority, so a caller that copied the old value keeps the old
     * authority.
     */
    public static Uri CONTENT_URI = Uri.parse("content://" + authority + "/" + TABLE);
    /**
     * Built at class initialization from the default authority, and rebuilt by setAuthority.
     */
    private static UriMatcher uriMatcher = buildMatcher(authority);

    private SQLiteOpenHelper dbHelper;

    private static UriMatcher buildMatcher(String strAuthority)
    {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(strAuthority, TABLE, CALLS_DIR);
        matcher.addURI(strAuthority, TABLE + "/#", CALLS_ITEM);
        return matcher;
    }

    /**
     * Called by CallApi.initialize with the authority the manifest declares for this provider.
     */
    public static void setAuthority(String strAuthority)
    {
        // All three are reassigned together. If the matcher were left on the old authority, uris
        // under the new one would fall to the default branch of selectionFor and throw.
        authority = strAuthority;
        CONTENT_URI = Uri.parse("content://" + authority + "/" + TABLE);
        uriMatcher = buildMatcher(strAuthority);
    }

    @Override
    public boolean onCreate()
    {
        // SQLiteOpenHelper opens or creates the file only on the first getReadableDatabase or
        // getWritableDatabase call, not here.
        dbHelper = new CallLogDbHelper(getContext());
        return true;
    }

    private static String selectionFor(Uri uri, String selection)
    {
        switch (uriMatcher.match(uri))
        {
        case CALLS_DIR:
            return selection;
        case CALLS_ITEM:
            String where = BaseColumns._ID + " = ?";
            // Example: a uri ending in calls/7 with selection "type = ?" gives "_id = ? AND (type
            // = ?)". The parentheses keep an OR in the caller's clause from bypassing the id test.
            return (selection == null || selection.length() == 0) ? where : where + " AND (" + selection + ")";
        default:
            // Any uri not matched under the current authority ends up here, so query, update,
            // delete and insert all reject it with IllegalArgumentException.
            throw new IllegalArgumentException("unknown uri : " + uri);
        }
    }

    /** The arguments of selectionFor: an item uri's row id first, then the caller's. */
    private static String[] argsFor(Uri uri, String[] selectionArgs)
    {
        if (uriMatcher.match(uri) != CALLS_ITEM)
        {
            return selectionArgs;
        }
        // A null argument array counts as empty, so a row uri always yields at least the id
        // argument.
        int count = (selectionArgs == null) ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        // The row id goes first because the "_id = ?" placeholder comes first in the clause.
        // Example: calls/7 with args ["2"] gives ["7", "2"].
        args[0] = String.valueOf(ContentUris.parseId(uri));
        if (count > 0)
        {
            System.arraycopy(selectionArgs, 0, args, 1, count);
        }
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE);
        Cursor cursor = qb.query(dbHelper.getReadableDatabase(), projection, selectionFor(uri, selection),
                argsFor(uri, selectionArgs), null, null, sortOrder);
        // Ties the cursor to this uri, so a later notifyChange on it tells the cursor's observers
        // to reload.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri)
    {
        // Anything that is not a row uri is reported as the dir type, including unknown uris, so
        // this method never throws.
        return uriMatcher.match(uri) == CALLS_ITEM ? "vnd.android.cursor.item/com.huawei.rcs.calls"
                : "vnd.android.cursor.dir/com.huawei.rcs.calls";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        // Called only to validate the uri, with the result dropped. A row uri passes too, but its
        // id is ignored and SQLite assigns the new id.
        selectionFor(uri, null);
        long id = dbHelper.getWritableDatabase().insert(TABLE, null, values);
        // SQLiteDatabase.insert returns -1 on failure, so failure yields null and no notification
        // is sent.
        if (id < 0)
        {
            return null;
        }
        // The row uri is built from the current CONTENT_URI, so it carries whatever authority
        // setAuthority set last.
        Uri rowUri = ContentUris.withAppendedId(CONTENT_URI, id);
        getContext().getContentResolver().notifyChange(rowUri, null);
        return rowUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        // Observers are notified even when no row matched and count is 0.
        int count = dbHelper.getWritableDatabase().delete(TABLE, selectionFor(uri, selection), argsFor(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        // Uses the same selection and argument rewriting as query and delete, so a row uri updates
        // only that _id.
        int count = dbHelper.getWritableDatabase().update(TABLE, values, selectionFor(uri, selection),
                argsFor(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    private static final class CallLogDbHelper extends SQLiteOpenHelper
    {
        CallLogDbHelper(Context context)
        {
            // Database version 1. Raising it makes SQLiteOpenHelper call onUpgrade on existing
            // databases.
            super(context, "rcs_calllog.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            // IF NOT EXISTS lets this statement run again from onUpgrade without failing on an
            // existing table.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + BaseColumns._ID
                    + " INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER, duration INTEGER,"
                    + " type INTEGER, new INTEGER, name TEXT, numbertype INTEGER, numberlabel TEXT,"
                    + " sip_uri TEXT, pai_uri TEXT, pai_sip_uri TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            // Because onCreate uses IF NOT EXISTS, an existing table is left exactly as it was,
            // and no columns are added or changed.
            onCreate(db);
        }
    }
}
