/*
 * Creates the three settings tables in xs_settings.db and seeds one row in each of the call and
 * notification tables for the account passed in. Each provider builds its own helper with the
 * current account. SQLiteOpenHelper runs onCreate the first time the file is opened. onUpgrade
 * simply reruns onCreate and relies on CREATE TABLE IF NOT EXISTS.
 */
package com.huawei.xs.widget.base.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.rcs.log.LogHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The account written into the uri primary key of each seed row.
     */
    private String uri;

    @Override
    public final void onCreate(SQLiteDatabase db) {
        LogHelper.logDebug("RCS_DATABASE_LOG", "DatabaseHelper onCreate");
        // uri is the primary key, so an account has at most one call-setting row.
        db.execSQL("CREATE TABLE IF NOT EXISTS tb_CallSetting(uri TEXT NOT NULL PRIMARY KEY, forwardAll TEXT, noAnswer TEXT, busy TEXT, unreachable TEXT, isShowMyCallID INTEGER, isOpenSpeakerOnVideoCall INTEGER);");
        // This table is keyed by conversationID rather than uri, and no seed row is inserted into
        // it.
        db.execSQL("CREATE TABLE IF NOT EXISTS tb_SingleChatSetting(uri TEXT, conversationID TEXT NOT NULL PRIMARY KEY, isTop INTEGER, isNotify INTEGER);");
        db.execSQL("CREATE TABLE IF NOT EXISTS tb_GlobalMsgNotifySetting(uri TEXT NOT NULL PRIMARY KEY, isNotify INTEGER, isSound INTEGER, isVirbrate INTEGER, isSilentAtDefaultTime TEXT, customStartTime TEXT, customEndTime TEXT);");

        ContentValues values = new ContentValues();
        // If uri is null, the NOT NULL constraint fails, insert returns -1 and the table stays
        // empty.
        values.put("uri", uri);
        values.put("isShowMyCallID", 1);
        values.put("isOpenSpeakerOnVideoCall", 1);
        db.insert("tb_CallSetting", null, values);

        ContentValues callNotifyMsgSetting = new ContentValues();
        callNotifyMsgSetting.put("uri", uri);
        callNotifyMsgSetting.put("isNotify", 1);
        callNotifyMsgSetting.put("isSound", 1);
        callNotifyMsgSetting.put("isVirbrate", 1);
        callNotifyMsgSetting.put("isSilentAtDefaultTime", 0);
        // The custom start and end times are left null in the seed row.
        db.insert("tb_GlobalMsgNotifySetting", null, callNotifyMsgSetting);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion,
            int newVersion) {
        LogHelper.logDebug("RCS_DATABASE_LOG", "DatabaseHelper onUpgrade");
        // Existing tables are kept. A seed insert for an account that already has rows fails on
        // the primary key, so those rows stay as they are.
        onCreate(db);
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {

        super.onOpen(db);
        LogHelper.logDebug("RCS_DATABASE_LOG", "DatabaseHelper onOpen");
    }

    /**
     * One settings database for the three providers; uri is the account the seed rows belong to.
     */
    DatabaseHelper(Context context, String uri) {
        super(context, "xs_settings.db", null, 1);
        this.uri = uri;
    }
}
