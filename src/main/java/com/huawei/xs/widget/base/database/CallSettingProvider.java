/*
 * Serves the tb_CallSetting table of the settings database as a content provider with two uri
 * forms: the collection .../callSetting and a single row .../callSetting/N, where N is the SQLite
 * rowid. Delete, insert, query and update each resolve the uri with the static UriMatcher and then
 * open the database through a DatabaseHelper. That helper sits in a static field that the first
 * onCreate of this provider class sets. Delete and update notify observers of the given uri after
 * every call, and insert does so only on success. Query maps columns through projectionMap and
 * makes each cursor watch its query uri, so those notifications reach it.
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

public class CallSettingProvider extends ContentProvider {

    /**
     * Maps the collection and row forms to the two codes below. Any other uri gets NO_MATCH, and
     * every operation except getType throws IllegalArgumentException for it.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * One instance serves every instance of this provider class in the process. The operations use
     * it without a null check, so they rely on onCreate having set it.
     */
    private static DatabaseHelper databaseHelper;

    private static final int CALL_SETTING = 1;

    private static final int CALL_SETTING_ROW = 2;

    private static final String TAG = "CallSettingProvider";

    /**
     * Maps each public column name to its SQL expression for query. SQLiteQueryBuilder rejects a
     * requested column that is missing here, and a null projection selects every expression in the
     * map.
     */
    private static HashMap projectionMap; // 映射字段表

    static {

        uriMatcher.addURI("com.huawei.rcs.provider.CallSettingProvider",

        "callSetting",

        CALL_SETTING);

        // '#' matches only a numeric segment, so the id that delete, query and update read from
        // path segment 1 is made of digits.
        uriMatcher.addURI("com.huawei.rcs.provider.CallSettingProvider",

        "callSetting/#",

        CALL_SETTING_ROW);

        projectionMap = new HashMap();

        // The tables have no _id column: _id is the row id, the one insert appends to the uri.

        projectionMap.put(CallSettingColumns._ID,

        "rowid AS " + CallSettingColumns._ID);

        projectionMap.put("uri",

        "uri");

        projectionMap.put("forwardAll",

        "forwardAll");

        projectionMap.put("noAnswer",

        "noAnswer");

        projectionMap.put("busy",

        "busy");

        projectionMap.put("unreachable",

        "unreachable");

        projectionMap.put("isShowMyCallID",

        "isShowMyCallID");

        projectionMap.put("isOpenSpeakerOnVideoCall",

        "isOpenSpeakerOnVideoCall");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        int count = 0;

        String finaSelection = null; // 表名，whereClause： row_id数值或NULL 表示删除所有纪录，

        switch (uriMatcher.match(uri)) // whereArgs: 等同于SQL语句中的占位符参数，调用的时候会自动完成占位符到字符串的变换

        {

            // With the collection uri, the caller's selection and args go to SQLite unchanged.
            case CALL_SETTING:

                count = db.delete("tb_CallSetting", selection,

                selectionArgs);

                break;

            case CALL_SETTING_ROW:

                // With the row uri, .../callSetting/4 has segments ["callSetting", "4"], which
                // gives "rowid=4". The caller's selection and args are not used here.
                finaSelection = "rowid" +

                "=" +

                uri.getPathSegments().get(1);

                count = db.delete("tb_CallSetting", finaSelection,

                null);

                break;

            default:

                throw new IllegalArgumentException("Unknow URI :" + uri);

        }

        // Observers are notified even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;

    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for either uri form.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Validata the requested uri
        if (uriMatcher.match(uri) != CALL_SETTING)

        {
            // A row uri such as .../callSetting/2 is rejected as well, because inserts go only to
            // the collection.
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // SQLiteDatabase.insert returns -1 instead of throwing when a constraint fails, for
        // example a second row with the same uri primary key, or a row without a uri.
        long rowID = db.insert("tb_CallSetting",
        null,
        values);
        // If record is added successfully

        if (rowID > 0)
        {
            Uri url = ContentUris.withAppendedId(CallSettingColumns.contentUri,
            rowID);
            // Notifies the collection uri the caller passed, not the uri of the new row.
            getContext().getContentResolver().notifyChange(uri, null);
            return url;
        }
        else
        {
            // On failure the caller gets null and no change notification is sent.
            return null;
        }
    }

@Override
public boolean onCreate() {
        LogHelper.logDebug(TAG, "CallSettingPro onCreate()");
        // The helper only opens the database on first use.
        if (databaseHelper == null) {
            // The account is read only when the helper is built, and later instances of this
            // provider reuse that helper and its account.
            databaseHelper = new DatabaseHelper(getContext(), UportalApi.getUserAccount());
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // The first call may create the file and run DatabaseHelper.onCreate, which also inserts
        // the seed row for the account.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        switch (uriMatcher.match(uri))
        {
            case CALL_SETTING:
                sqLiteQueryBuilder.setTables("tb_CallSetting");
                // Set the projection map for getting each column of data
                sqLiteQueryBuilder.setProjectionMap(projectionMap);
                break;
            case CALL_SETTING_ROW:
                sqLiteQueryBuilder.setTables("tb_CallSetting");
                sqLiteQueryBuilder.setProjectionMap(projectionMap);
                // SQLiteQueryBuilder joins this clause to any caller selection with AND, so on a
                // row uri both filters apply.
                sqLiteQueryBuilder.appendWhere("rowid"
                        + "="
                        + uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException("Unknow URI: " + uri);
        }
        // A null sort order leaves the row order to SQLite.
        if (TextUtils.isEmpty(sortOrder))
        {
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
            case CALL_SETTING:
                count = db.update("tb_CallSetting",
                        values,
                        selection,
                        selectionArgs);
                break;
            // Same id rule as delete: "rowid=" plus the numeric segment, with the caller's selection
            // ignored.
            case CALL_SETTING_ROW:
                finalSelection = "rowid"
                        + "="
                        + uri.getPathSegments().get(1);
                count = db.update("tb_CallSetting",
                        values,
                        finalSelection,
                        null);
                break;
            default:
                throw new IllegalArgumentException("Unknow URI : " + uri);
        }
        // As in delete, the notification goes out whatever the count is.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

}
