/*
 * Serves the tb_SingleChatSetting table as a content provider, one row per conversationID, with a
 * collection uri .../singleChatSetting and a row uri .../singleChatSetting/N whose N is a SQLite
 * rowid. DatabaseHelper inserts no seed row for this table, so it starts empty and rows come only
 * through insert. Each of delete, insert, query and update matches the uri with the static
 * UriMatcher and goes through a static DatabaseHelper that onCreate builds once per process. After
 * a write, observers of the given uri are notified: after every delete and update, and after an
 * insert only when it succeeds. Query cursors watch their own query uri.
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

public class SingleChatSettingProvider extends ContentProvider {

    /**
     * Any uri outside the two registered forms gives NO_MATCH, and the operations then throw
     * IllegalArgumentException.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * One instance is shared across instances of this provider class. The operations use it
     * unchecked, relying on onCreate having run first.
     */
    private static DatabaseHelper databaseHelper;

    private static final int SINGLE_CHAT_SETTING = 1;

    private static final int SINGLE_CHAT_SETTING_ROW = 2;

    private static final String TAG = "SingleChatSettingProvider";

    /**
     * Query resolves column names through this map. Unknown columns are rejected, and a null
     * projection returns the four table columns plus _id.
     */
    private static HashMap projectionMap; // 映射字段表

    static {

        uriMatcher.addURI("com.huawei.rcs.provider.SingleChatSettingProvider",

        "singleChatSetting",

        SINGLE_CHAT_SETTING);

        // '#' matches only digits, so the id segment used in the rowid clauses is numeric.
        uriMatcher.addURI("com.huawei.rcs.provider.SingleChatSettingProvider",

        "singleChatSetting/#",

        SINGLE_CHAT_SETTING_ROW);

        projectionMap = new HashMap();

        // The tables have no _id column: _id is the row id, the one insert appends to the uri.

        projectionMap.put(SingleChatSettingColumns._ID,

        "rowid AS " + SingleChatSettingColumns._ID);

        projectionMap.put("uri",

        "uri");

        projectionMap.put("conversationID",

        "conversationID");

        projectionMap.put("isTop",

        "isTop");

        projectionMap.put("isNotify",

        "isNotify");

    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        int count = 0;

        String finaSelection = null; // 表名，whereClause： row_id数值或NULL 表示删除所有纪录，

        switch (uriMatcher.match(uri)) // whereArgs: 等同于SQL语句中的占位符参数，调用的时候会自动完成占位符到字符串的变换

        {

            case SINGLE_CHAT_SETTING:

                // With the collection uri, the caller's selection and args are used as given, for
                // example "conversationID=?" to remove one conversation's settings.
                count = db.delete("tb_SingleChatSetting", selection,

                selectionArgs);

                break;

            case SINGLE_CHAT_SETTING_ROW:

                // .../singleChatSetting/9 has segments ["singleChatSetting", "9"], giving "rowid=9".
                // The caller's selection is ignored.
                finaSelection = "rowid" +

                "=" +

                uri.getPathSegments().get(1);

                count = db.delete("tb_SingleChatSetting", finaSelection,

                null);

                break;

            default:

                throw new IllegalArgumentException("Unknow URI :" + uri);

        }

        // The notification goes out even when count is 0.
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
        if (uriMatcher.match(uri) != SINGLE_CHAT_SETTING)

        {
            // A row uri is refused as well, so inserts go only through the collection uri.
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Returns -1 instead of throwing if conversationID is null or already has a row, because
        // it is the primary key.
        long rowID = db.insert("tb_SingleChatSetting",
        null,
        values);
        // If record is added successfully

        if (rowID > 0)
        {
            Uri url = ContentUris.withAppendedId(SingleChatSettingColumns.contentUri,
            rowID);
            // Observers of the collection uri are notified, not those of the new row's uri.
            getContext().getContentResolver().notifyChange(uri, null);
            return url;
        }
        else
        {
            // A failed insert returns null and sends no notification.
            return null;
        }
    }

@Override
public boolean onCreate() {
        LogHelper.logDebug(TAG, "SingleChatSettingPro onCreate()");
        // The helper only opens the database on first use.
        if (databaseHelper == null) {
            // The account is captured only when the helper is first built.
            databaseHelper = new DatabaseHelper(getContext(), UportalApi.getUserAccount());
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        switch (uriMatcher.match(uri))
        {
            case SINGLE_CHAT_SETTING:
                sqLiteQueryBuilder.setTables("tb_SingleChatSetting");
                // Set the projection map for getting each column of data
                sqLiteQueryBuilder.setProjectionMap(projectionMap);
                break;
            case SINGLE_CHAT_SETTING_ROW:
                sqLiteQueryBuilder.setTables("tb_SingleChatSetting");
                sqLiteQueryBuilder.setProjectionMap(projectionMap);
                // This uses the rowid, not the conversationID key. SQLiteQueryBuilder ANDs this
                // clause with any caller selection.
                sqLiteQueryBuilder.appendWhere("rowid"
                        + "="
                        + uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException("Unknow URI: " + uri);
        }
        if (TextUtils.isEmpty(sortOrder))
        {
            // A null sort order leaves the row order to SQLite.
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
            case SINGLE_CHAT_SETTING:
                count = db.update("tb_SingleChatSetting",
                        values,
                        selection,
                        selectionArgs);
                break;
            case SINGLE_CHAT_SETTING_ROW:
                // The id in a row uri is the rowid returned by insert, not the conversationID
                // primary key.
                finalSelection = "rowid"
                        + "="
                        + uri.getPathSegments().get(1);
                count = db.update("tb_SingleChatSetting",
                        values,
                        finalSelection,
                        null);
                break;
            default:
                throw new IllegalArgumentException("Unknow URI : " + uri);
        }
        // Observers are notified whatever the count is.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

}
