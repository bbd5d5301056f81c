/*
 * Serves the tb_GlobalMsgNotifySetting table as a content provider. It accepts the collection uri
 * .../globalMsgNotifySetting and a row uri .../globalMsgNotifySetting/N, where N is a SQLite
 * rowid. Each of delete, insert, query and update matches the uri against the static UriMatcher
 * and uses a static DatabaseHelper that onCreate creates once per process for the current account.
 * Writes notify observers of the uri they were given: delete and update always do, and insert only
 * when a row was added. Query cursors register on their query uri so those notifications reach
 * them, and they expose rowid as _id through projectionMap.
 */
package com.huawei.xs.widget.base.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.uportal.UportalApi;

import java.util.HashMap;

public class GlobalMsgNotifySettingProvider extends ContentProvider {
    /**
     * Any uri other than the two registered forms gives NO_MATCH, and the operations then throw
     * IllegalArgumentException.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * One instance is shared by all instances of this provider class in the process. The
     * operations use it without a null check, so they depend on onCreate having run.
     */
    private static DatabaseHelper databaseHelper;

    private static final int GLOBAL_MSG_NOTIFY_SETTING = 1;

    private static final int GLOBAL_MSG_NOTIFY_SETTING_ROW = 2;

    private static final String TAG = "GlobalMsgNotifySettingProvider";

    /**
     * Used by query to turn public column names into SQL. A column missing from the map is
     * rejected, and a null projection returns every mapped column.
     */
    private static HashMap projectionMap; // 映射字段表

    static {

        uriMatcher.addURI("com.huawei.rcs.provider.GlobalMsgNotifySettingProvider",

        "globalMsgNotifySetting",

        GLOBAL_MSG_NOTIFY_SETTING);

        // '#' accepts only digits, so the segment later placed after "rowid=" is numeric.
        uriMatcher.addURI("com.huawei.rcs.provider.GlobalMsgNotifySettingProvider",

        "globalMsgNotifySetting/#",

        GLOBAL_MSG_NOTIFY_SETTING_ROW);

        projectionMap = new HashMap();

        // The tables have no _id column: _id is the row id, the one insert appends to the uri.

        projectionMap.put(GlobalMsgNotifySettingColumns._ID,

        "rowid AS " + GlobalMsgNotifySettingColumns._ID);

        projectionMap.put("uri",

        "uri");

        projectionMap.put("isNotify",

        "isNotify");

        projectionMap.put("isSound",

        "isSound");

        projectionMap.put("isVirbrate",

        "isVirbrate");

        projectionMap.put("isSilentAtDefaultTime",

        "isSilentAtDefaultTime");

        projectionMap.put("customEndTime",

        "customEndTime");

        projectionMap.put("customStartTime",

        "customStartTime");

    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        int count = 0;

        String finaSelection = null; // 表名，whereClause： row_id数值或NULL 表示删除所有纪录，

        switch (uriMatcher.match(uri)) // whereArgs: 等同于SQL语句中的占位符参数，调用的时候会自动完成占位符到字符串的变换

        {

            case GLOBAL_MSG_NOTIFY_SETTING:

                // With the collection uri, the caller's where clause and args are passed as given.
                count = db.delete("tb_GlobalMsgNotifySetting", selection,

                selectionArgs);

                break;

            case GLOBAL_MSG_NOTIFY_SETTING_ROW:

                // With the row uri, .../globalMsgNotifySetting/7 has segments
                // ["globalMsgNotifySetting", "7"], which gives "rowid=7", and the caller's
                // selection is not used.
                finaSelection = "rowid" +

                "=" +

                uri.getPathSegments().get(1);

                count = db.delete("tb_GlobalMsgNotifySetting", finaSelection,

                null);

                break;

            default:

                throw new IllegalArgumentException("Unknow URI :" + uri);

        }

        // The notification is sent even if nothing was deleted.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;

    }

    @Override
    public String getType(Uri uri) {
        // Neither uri form reports a MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Validata the requested uri
        if (uriMatcher.match(uri) != GLOBAL_MSG_NOTIFY_SETTING)

        {
            // Row uris are rejected too, so a new row can only be added through the collection
            // uri.
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Returns -1 instead of throwing on a constraint failure, such as a uri that already has a
        // row or a missing uri.
        long rowID = db.insert("tb_GlobalMsgNotifySetting",
        null,
        values);
        // If record is added successfully

        if (rowID > 0)
        {
            Uri url = ContentUris.withAppendedId(GlobalMsgNotifySettingColumns.contentUri,
            rowID);
            // The collection uri the caller used is notified, not the new row's uri.
            getContext().getContentResolver().notifyChange(uri, null);
            return url;
        }
        else
        {
            // A failed insert returns null without notifying.
            return null;
        }
    }

@Override
public boolean onCreate() {
        LogHelper.logDebug(TAG, "GlobalMsgNotifySettingPro onCreate()");
        // The helper only opens the database on first use.
        if (databaseHelper == null) {
            // The account is captured when the helper is first built, and later instances of this
            // provider keep using it.
            databaseHelper = new DatabaseHelper(getContext(), UportalApi.getUserAccount());
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // The first call may create the file, and DatabaseHelper.onCreate then seeds the account's
        // notification row.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        switch (uriMatcher.match(uri))
        {
            case GLOBAL_MSG_NOTIFY_SETTING:
                sqLiteQueryBuilder.setTables("tb_GlobalMsgNotifySetting");
                // Set the projection map for getting each column of data
                sqLiteQueryBuilder.setProjectionMap(projectionMap);
                break;
            case GLOBAL_MSG_NOTIFY_SETTING_ROW:
                sqLiteQueryBuilder.setTables("tb_GlobalMsgNotifySetting");
                sqLiteQueryBuilder.setProjectionMap(projectionMap);
                // When the caller also passes a selection, SQLiteQueryBuilder combines it with
                // this clause using AND.
                sqLiteQueryBuilder.appendWhere("rowid"
                + "="
                + uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException("Unknow URI: " + uri);
        }
        if (TextUtils.isEmpty(sortOrder))
        {
            // A null sort order leaves the order of rows to SQLite.
            sortOrder = null;
        }
        // Run the query
        Cursor cursor = sqLiteQueryBuilder.query(db,
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder);
        // Tell the cursor what uri to watch, so it knows when its source data
        // changes
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int count = 0;
        String finalSelection = null;
        switch (uriMatcher.match(uri))
        {
            case GLOBAL_MSG_NOTIFY_SETTING:
                count = db.update("tb_GlobalMsgNotifySetting",
                values,
                selection,
                selectionArgs);
                break;
            // "rowid=" plus the numeric segment. The caller's selection and args are ignored.
            case GLOBAL_MSG_NOTIFY_SETTING_ROW:
                finalSelection = "rowid"
                + "="
                + uri.getPathSegments().get(1);
                count = db.update("tb_GlobalMsgNotifySetting",
                values,
                finalSelection,
                null);
                break;
            default:
                throw new IllegalArgumentException("Unknow URI : " + uri);
        }
        // As with delete, observers are notified whatever the count is.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

}
