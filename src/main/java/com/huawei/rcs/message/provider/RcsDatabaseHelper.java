/*
 * Opens the message database at schema version 76 through one shared SQLiteOpenHelper. onCreate
 * writes the whole current schema at once: the TableCreator tables, then the message, group,
 * member, file-share, conversation, favourite and SMS tables, most with a _temp twin and some
 * indexes. onUpgrade instead runs version-gated steps, each an if on oldVersion < N in ascending
 * order, so a file at version k gets every step above k. The step for 56 hands the open database
 * to a FileModeUpdater on its own thread, and the step for 76 adds with IF NOT EXISTS the tables
 * older files may lack.
 */
package com.huawei.rcs.message.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.rcs.message.SmsUriConfig;
import com.huawei.sci.SciLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RcsDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Built once in the constructor and used by onCreate and by the step for files below 57, so
     * both paths get the same TableCreator tables.
     */
    TableCreator schema;
    private static RcsDatabaseHelper instance = null;

    /**
     * Builds the helper on the first call and returns that same helper on later calls, whose
     * context and database name are then not used. Because the method is synchronized, two racing
     * first calls cannot build two helpers.
     */
    public static synchronized RcsDatabaseHelper getInstance(Context context, String databaseName) {
        if (instance == null) {
            instance = new RcsDatabaseHelper(context, databaseName);
        }
        return instance;
    }

    /**
     * Clears the shared reference without touching the helper it held; the next getInstance call
     * builds a new one with the name that call passes.
     */
    public static void reset() {
        instance = null;
    }

    private RcsDatabaseHelper(Context context, String databaseName) {
        // SQLiteOpenHelper compares 76 with the version stored in the file: an empty file gets
        // onCreate, and a lower one gets onUpgrade(db, old, 76). Raising it needs a new oldVersion
        // < N block at the end of onUpgrade and the same columns in the onCreate statements, or
        // new and upgraded files will differ.
        super(context, databaseName, null, 76);
        SmsUriConfig.isSystemSms();
        schema = new TableCreator();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        SmsUriConfig.isSystemSms();
        // The statements below use plain CREATE TABLE, so onCreate needs a file without any of
        // these tables; SQLite rejects a CREATE TABLE whose name already exists, and the open then
        // fails.
        schema.createTables(db);
        // Holds every column the upgrade steps add to msg_ext, up to is_hidden from the step for
        // 75, so a new file has the same columns as a fully upgraded one, though possibly in
        // another order, since ALTER TABLE appends.
        db.execSQL("CREATE TABLE msg_ext (_id INTEGER PRIMARY KEY, msg_id INTEGER, thread_id INTEGER, global_id TEXT, global_date TEXT, type TEXT, read INTEGER DEFAULT 0,status INTEGER DEFAULT 0,currentNumber INTEGER DEFAULT 0,totalNumber INTEGER DEFAULT 0,RefNumber INTEGER DEFAULT 0,body TEXT,address TEXT,date INTEGER,need_display INTEGER DEFAULT 1,contribution_id TEXT,reply_to TEXT,reply_to_contribution_id TEXT,file_id TEXT,file_status INTEGER DEFAULT 255,service_kind INTEGER DEFAULT 0,peer_name TEXT,backup_id INTEGER DEFAULT 0,is_hidden INTEGER DEFAULT 0);");
        db.execSQL("CREATE TABLE rcs_groups (_id INTEGER PRIMARY KEY, thread_id INTEGER, sc_group_id INTEGER, global_group_id TEXT, chat_uri TEXT, date INTEGER DEFAULT 0, name TEXT, my_display_name TEXT, subject TEXT, server_subject TEXT, type INTEGER DEFAULT 0, status INTEGER DEFAULT 0, owner_addr TEXT,chair_man TEXT,chat_type INTEGER DEFAULT 2, is_saved_to_contact INTEGER DEFAULT 0, is_disp_in_chat_list INTEGER DEFAULT 1, conversation_id TEXT, contribution_id TEXT, reply_to_contribution_id TEXT, reply_to TEXT, group_type INTEGER DEFAULT 0);");
        createIndex(db, "rcs_groups", "thread_id");
        createIndex(db, "rcs_groups", "global_group_id");
        createIndex(db, "rcs_groups", "name");
        db.execSQL("CREATE TABLE rcs_group_members (_id INTEGER PRIMARY KEY, thread_id INTEGER, nickname TEXT, rcs_id TEXT, role INTEGER DEFAULT 0, status INTEGER DEFAULT 0);");
        createIndex(db, "rcs_group_members", "thread_id");
        createIndex(db, "rcs_group_members", "rcs_id");
        // file_mode is declared here with DEFAULT 0, so new files never go through FileModeUpdater
        // and new rows start at 0 unless the inserting code sets it.
        db.execSQL("CREATE TABLE rcs_group_message (_id INTEGER PRIMARY KEY, thread_id INTEGER, type INTEGER, address TEXT, date INTEGER DEFAULT 0, read INTEGER DEFAULT 0, status INTEGER DEFAULT 0, file_mode INTEGER DEFAULT 0, global_date TEXT, body TEXT, global_id TEXT, chat_type INTEGER DEFAULT 2, operate_code INTEGER DEFAULT 0, error_code INTEGER DEFAULT 0, meta_data TEXT, contribution_id TEXT,reply_to TEXT,reply_to_contribution_id TEXT,service_kind INTEGER DEFAULT 0,reffered_by_uri TEXT,backup_id  INTEGER DEFAULT 0, is_hidden  INTEGER DEFAULT 0);");
        createIndex(db, "rcs_group_message", "thread_id");
        createIndex(db, "rcs_group_message", "date");
        db.execSQL("CREATE TABLE file_share (_id INTEGER PRIMARY KEY, msg_id INTEGER, thread_id INTEGER, type INTEGER, file_name TEXT, file_size INTEGER, file_type TEXT, file_path TEXT, compress_path TEXT, file_duration INTEGER, transfer_id INTEGER, global_trans_id TEXT, file_hash TEXT, global_msg_id TEXT, global_date TEXT, transfer_status INTEGER, transfer_progress INTEGER, peer_name TEXT, peer_uri TEXT, chat_type INTEGER DEFAULT 0, need_display INTEGER DEFAULT 1, file_download_url TEXT, file_validity INTEGER, transfer_type INTEGER, contribution_id TEXT,reply_to TEXT,reply_to_contribution_id TEXT,file_id TEXT,service_kind INTEGER DEFAULT 0, text_info TEXT);");
        // Already has number and uri, which upgraded files only get from the step for 72.
        db.execSQL("CREATE TABLE single_chat_conversation (_id INTEGER PRIMARY KEY, thread_id INTEGER, conversation_id TEXT, chat_uri TEXT, date INTEGER DEFAULT 0, subject TEXT, status INTEGER DEFAULT 0,number TEXT, uri TEXT); ");
        createChatTable(db, "Favorite_message");
        db.execSQL("CREATE TABLE sms_temp (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT,person INTEGER, date INTEGER, protocol TEXT, type INTEGER DEFAULT 1, read INTEGER DEFAULT 0,status INTEGER DEFAULT -1,reply_path_present TEXT, subject TEXT, body TEXT,service_center TEXT,locked INTEGER DEFAULT 0,error_code INTEGER DEFAULT 0,seen INTEGER DEFAULT 0);");
        // No upgrade step alters the _temp tables. Their column lists stay exactly as written and
        // are shorter than those of their main tables, e.g. msg_ext_temp has no peer_name,
        // backup_id or is_hidden.
        db.execSQL("CREATE TABLE msg_ext_temp (_id INTEGER PRIMARY KEY, msg_id INTEGER, thread_id INTEGER, global_id TEXT, global_date TEXT, type TEXT, read INTEGER DEFAULT 0,status INTEGER DEFAULT 0,currentNumber INTEGER DEFAULT 0,totalNumber INTEGER DEFAULT 0,RefNumber INTEGER DEFAULT 0,body TEXT,address TEXT,date INTEGER,need_display INTEGER DEFAULT 1,contribution_id TEXT,reply_to TEXT,reply_to_contribution_id TEXT,file_id TEXT,file_status INTEGER DEFAULT 255,service_kind INTEGER DEFAULT 0);");
        db.execSQL("CREATE TABLE rcs_groups_temp (_id INTEGER PRIMARY KEY, thread_id INTEGER, sc_group_id INTEGER, global_group_id TEXT, chat_uri TEXT, date INTEGER DEFAULT 0, name TEXT, my_display_name TEXT, subject TEXT, server_subject TEXT, type INTEGER DEFAULT 0, status INTEGER DEFAULT 0, owner_addr TEXT,chair_man TEXT,chat_type INTEGER DEFAULT 2, is_saved_to_contact INTEGER DEFAULT 0, is_disp_in_chat_list INTEGER DEFAULT 1, conversation_id TEXT, contribution_id TEXT, reply_to_contribution_id TEXT, reply_to TEXT);");
        createIndex(db, "rcs_groups_temp", "thread_id");
        createIndex(db, "rcs_groups_temp", "global_group_id");
        createIndex(db, "rcs_groups_temp", "name");
        db.execSQL("CREATE TABLE rcs_group_members_temp (_id INTEGER PRIMARY KEY, thread_id INTEGER, nickname TEXT, rcs_id TEXT, role INTEGER DEFAULT 0, status INTEGER DEFAULT 0);");
        createIndex(db, "rcs_group_members_temp", "thread_id");
        createIndex(db, "rcs_group_members_temp", "rcs_id");
        db.execSQL("CREATE TABLE rcs_group_message_temp (_id INTEGER PRIMARY KEY, thread_id INTEGER, type INTEGER, address TEXT, date INTEGER DEFAULT 0, read INTEGER DEFAULT 0, status INTEGER DEFAULT 0, file_mode INTEGER DEFAULT 0, global_date TEXT, body TEXT, global_id TEXT, chat_type INTEGER DEFAULT 2, operate_code INTEGER DEFAULT 0, error_code INTEGER DEFAULT 0, meta_data TEXT, contribution_id TEXT,reply_to TEXT,reply_to_contribution_id TEXT,service_kind INTEGER DEFAULT 0,reffered_by_uri TEXT);");
        createIndex(db, "rcs_group_message_temp", "thread_id");
        createIndex(db, "rcs_group_message_temp", "date");
        db.execSQL("CREATE TABLE file_share_temp (_id INTEGER PRIMARY KEY, msg_id INTEGER, thread_id INTEGER, type INTEGER, file_name TEXT, file_size INTEGER, file_type TEXT, file_path TEXT, compress_path TEXT, file_duration INTEGER, transfer_id INTEGER, global_trans_id TEXT, file_hash TEXT, global_msg_id TEXT, global_date TEXT, transfer_status INTEGER, transfer_progress INTEGER, peer_name TEXT, peer_uri TEXT, chat_type INTEGER DEFAULT 0, need_display INTEGER DEFAULT 1, file_download_url TEXT, file_validity INTEGER, transfer_type INTEGER, contribution_id TEXT,reply_to TEXT,reply_to_contribution_id TEXT,file_id TEXT,service_kind  INTEGER DEFAULT 0);");
        db.execSQL("CREATE TABLE single_chat_conversation_temp (_id INTEGER PRIMARY KEY, thread_id INTEGER, conversation_id TEXT, chat_uri TEXT, date INTEGER DEFAULT 0, subject TEXT, status INTEGER DEFAULT 0); ");
        createChatTable(db, "Favorite_message_temp");
    }

    /**
     * Names the index idx_<table>_<column>, e.g. idx_rcs_groups_thread_id. Index names are unique
     * per database, so indexing the same pair twice leaves the first index. Both arguments are
     * pasted into the SQL, and every caller passes literals.
     */
    private static void createIndex(SQLiteDatabase db, String tableName, String colName) {
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_" + tableName + "_" + colName + " ON " + tableName + " (" + colName + ");");
    }

    /**
     * Serves both Favorite_message and Favorite_message_temp, so the two share one column list. IF
     * NOT EXISTS lets the step for 76 call it on files that already have the table; such a table
     * keeps its old columns.
     */
    private static void createChatTable(SQLiteDatabase db, String tableName) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName
                + " (_id INTEGER PRIMARY KEY, thread_id INTEGER, chat_type INTEGER, type INTEGER, service_kind INTEGER, body TEXT, issender TEXT, address TEXT, group_name TEXT, group_chat_uri TEXT, conversation_id TEXT, contribution_id TEXT,collectdate INTEGER DEFAULT 0, date INTEGER DEFAULT 0, subject TEXT, file_name TEXT, file_type TEXT, file_previewImage TEXT, file_trans_id TEXT, file_size INTEGER); ");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SciLog.d("RcsProviderHelper", "onUpgrade oldVersion:%d, newVersion:%d.", Integer.valueOf(oldVersion), Integer.valueOf(newVersion));
        if (oldVersion < 20) {
            // Only files below 20 run this; the onCreate statement for rcs_group_message already
            // has both columns.
            db.execSQL("Alter TABLE rcs_group_message add global_date TEXT");
            db.execSQL("Alter TABLE rcs_group_message add global_id TEXT");
        }
        // No step exists between 20 and 54; a file at version 30 starts with this block.
        if (oldVersion < 54) {
            db.execSQL("Alter TABLE rcs_groups add is_saved_to_contact INTEGER DEFAULT 0");
            db.execSQL("Alter TABLE rcs_groups add is_disp_in_chat_list INTEGER DEFAULT 1");
        }
        if (oldVersion < 55) {
            SciLog.d("RcsProviderHelper", "onUpgrade 55 add SmsExtTable col: currentNumber,totalNumber,refNumber");
            db.execSQL("Alter TABLE msg_ext add currentNumber INTEGER DEFAULT 0");
            db.execSQL("Alter TABLE msg_ext add totalNumber INTEGER DEFAULT 0");
            db.execSQL("Alter TABLE msg_ext add RefNumber INTEGER DEFAULT 0");
        }
        if (oldVersion < 56) {
            SciLog.d("RcsProviderHelper", "onUpgrade 56 add GroupMessageTable.FILE_MODE and update data");
            db.execSQL("Alter TABLE rcs_group_message add file_mode INTEGER DEFAULT 0");
            // The column is added on this thread before the fill is handed off, so FileModeUpdater
            // finds it in place. The executor gets the same SQLiteDatabase, and onUpgrade does not
            // wait for the task; shutdown only refuses new submissions, so the queued fill still
            // runs.
            ExecutorService fileModeExecutor = Executors.newSingleThreadExecutor();
            fileModeExecutor.submit(new FileModeUpdater(this, db));
            fileModeExecutor.shutdown();
        }
        if (oldVersion < 57) {
            // Files below 57 get the TableCreator tables here, in the same form onCreate gives new
            // files.
            this.schema.createTables(db);
        }
        if (oldVersion < 58) {
            db.execSQL("Alter TABLE file_share add file_download_url TEXT");
            db.execSQL("Alter TABLE file_share add file_validity INTEGER DEFAULT 0");
            db.execSQL("Alter TABLE file_share add transfer_type INTEGER DEFAULT 0");
            SciLog.d("RcsProviderHelper", "onUpgrade 58 add GroupMessageTable.FILE_MODE and update data");
        }
        if (oldVersion < 59) {
            // Both tables get DEFAULT 2, the same default onCreate declares, so existing rows read
            // chat_type 2 after the upgrade.
            db.execSQL("Alter TABLE rcs_groups add chat_type INTEGER DEFAULT 2");
            db.execSQL("Alter TABLE rcs_group_message add chat_type INTEGER DEFAULT 2");
            SciLog.d("RcsProviderHelper", "onUpgrade 59 add GroupChatTable.CHAT_TYPE and update data");
        }
        if (oldVersion < 60) {
            // Creates only the first seven columns; number and uri come from the step for 72,
            // which must stay after this one. Plain CREATE TABLE means a file below 60 must not
            // hold this table yet.
            db.execSQL("CREATE TABLE single_chat_conversation (_id INTEGER PRIMARY KEY, thread_id INTEGER, conversation_id TEXT, chat_uri TEXT, date INTEGER DEFAULT 0, subject TEXT, status INTEGER DEFAULT 0); ");
            SciLog.d("RcsProviderHelper", "onUpgrade 59 add SingleChatTable");
            db.execSQL("Alter TABLE msg_ext add contribution_id TEXT");
            db.execSQL("Alter TABLE msg_ext add reply_to_contribution_id TEXT");
            db.execSQL("Alter TABLE msg_ext add reply_to TEXT");
            SciLog.d("RcsProviderHelper", "onUpgrade 59 add SmsExtTable col: contributionId,reply-to,reply-to-contributionId");
            db.execSQL("Alter TABLE rcs_groups add contribution_id TEXT");
            db.execSQL("Alter TABLE rcs_groups add reply_to_contribution_id TEXT");
            SciLog.d("RcsProviderHelper", "onUpgrade 59 add GroupChatTable col: contributionId, reply-to-contributionId");
            db.execSQL("Alter TABLE rcs_group_message add contribution_id TEXT");
            db.execSQL("Alter TABLE rcs_group_message add reply_to_contribution_id TEXT");
            db.execSQL("Alter TABLE rcs_group_message add reply_to TEXT");
            SciLog.d("RcsProviderHelper", "onUpgrade 59 add GroupMessageTable col: contributionId,reply-to,reply-to-contributionId");
            db.execSQL("Alter TABLE file_share add contribution_id TEXT");
            db.execSQL("Alter TABLE file_share add reply_to_contribution_id TEXT");
            db.execSQL("Alter TABLE file_share add reply_to TEXT");
            SciLog.d("RcsProviderHelper", "onUpgrade 59 add FileTransferTable col: contributionId,reply-to,reply-to-contributionId");
            db.execSQL("Alter TABLE rcs_groups add chair_man TEXT");
            SciLog.d("RcsProviderHelper", "onUpgrade 60 add GroupChatTable.CHAIR_MAN and update data");
        }
        if (oldVersion < 61) {
            db.execSQL("Alter TABLE file_share add file_hash TEXT");
        }
        if (oldVersion < 62) {
            db.execSQL("Alter TABLE rcs_groups add conversation_id TEXT");
            db.execSQL("Alter TABLE rcs_groups add reply_to TEXT");
        }
        if (oldVersion < 63) {
            // With DEFAULT 1, every existing msg_ext and file_share row reads need_display 1 after
            // the upgrade, as new rows do.
            db.execSQL("Alter TABLE msg_ext add need_display INTEGER DEFAULT 1");
            db.execSQL("Alter TABLE file_share add need_display INTEGER DEFAULT 1");
        }
        if (oldVersion < 64) {
            db.execSQL("Alter TABLE rcs_group_message add reffered_by_uri TEXT");
            db.execSQL("Alter TABLE msg_ext add file_id TEXT");
            // Existing msg_ext rows read file_status 255 after this step, matching the onCreate
            // default.
            db.execSQL("Alter TABLE msg_ext add file_status INTEGER DEFAULT 255");
        }
        if (oldVersion < 65) {
            db.execSQL("Alter TABLE msg_ext add service_kind INTEGER DEFAULT 0");
        }
        if (oldVersion < 66) {
            db.execSQL("Alter TABLE file_share add file_id TEXT");
        }
        if (oldVersion < 67) {
            db.execSQL("Alter TABLE rcs_group_message add service_kind INTEGER DEFAULT 0");
        }
        if (oldVersion < 68) {
            db.execSQL("Alter TABLE rcs_groups add server_subject TEXT");
        }
        if (oldVersion < 69) {
            db.execSQL("Alter TABLE file_share add service_kind INTEGER DEFAULT 0");
        }
        if (oldVersion < 70) {
            db.execSQL("Alter TABLE rcs_groups add my_display_name TEXT");
        }
        if (oldVersion < 71) {
            db.execSQL("Alter TABLE msg_ext add peer_name TEXT");
        }
        if (oldVersion < 72) {
            // For files below 60 the table comes from the step for 60 earlier in this same call;
            // files from 60 to 71 already have it.
            db.execSQL("Alter TABLE single_chat_conversation add number TEXT");
            db.execSQL("Alter TABLE single_chat_conversation add uri TEXT");
        }
        if (oldVersion < 73) {
            db.execSQL("Alter TABLE rcs_groups add group_type INTEGER DEFAULT 0");
        }
        if (oldVersion < 74) {
            db.execSQL("Alter TABLE msg_ext add backup_id INTEGER DEFAULT 0");
            db.execSQL("Alter TABLE rcs_group_message add backup_id INTEGER DEFAULT 0");
        }
        if (oldVersion < 75) {
            db.execSQL("Alter TABLE msg_ext add is_hidden INTEGER DEFAULT 0");
            db.execSQL("Alter TABLE rcs_group_message add is_hidden INTEGER DEFAULT 0");
        }
        if (oldVersion < 76) {
            // text_info goes to file_share only; file_share_temp has no such column, here or in
            // onCreate.
            db.execSQL("Alter TABLE file_share add text_info TEXT");
            // Older files may lack the tables that only onCreate made; those they have are kept.
            createChatTable(db, "Favorite_message");
            db.execSQL("CREATE TABLE IF NOT EXISTS sms_temp (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT,person INTEGER, date INTEGER, protocol TEXT, type INTEGER DEFAULT 1, read INTEGER DEFAULT 0,status INTEGER DEFAULT -1,reply_path_present TEXT, subject TEXT, body TEXT,service_center TEXT,locked INTEGER DEFAULT 0,error_code INTEGER DEFAULT 0,seen INTEGER DEFAULT 0);");
            db.execSQL("CREATE TABLE IF NOT EXISTS msg_ext_temp (_id INTEGER PRIMARY KEY, msg_id INTEGER, thread_id INTEGER, global_id TEXT, global_date TEXT, type TEXT, read INTEGER DEFAULT 0,status INTEGER DEFAULT 0,currentNumber INTEGER DEFAULT 0,totalNumber INTEGER DEFAULT 0,RefNumber INTEGER DEFAULT 0,body TEXT,address TEXT,date INTEGER,need_display INTEGER DEFAULT 1,contribution_id TEXT,reply_to TEXT,reply_to_contribution_id TEXT,file_id TEXT,file_status INTEGER DEFAULT 255,service_kind INTEGER DEFAULT 0);");
            db.execSQL("CREATE TABLE IF NOT EXISTS rcs_groups_temp (_id INTEGER PRIMARY KEY, thread_id INTEGER, sc_group_id INTEGER, global_group_id TEXT, chat_uri TEXT, date INTEGER DEFAULT 0, name TEXT, my_display_name TEXT, subject TEXT, server_subject TEXT, type INTEGER DEFAULT 0, status INTEGER DEFAULT 0, owner_addr TEXT,chair_man TEXT,chat_type INTEGER DEFAULT 2, is_saved_to_contact INTEGER DEFAULT 0, is_disp_in_chat_list INTEGER DEFAULT 1, conversation_id TEXT, contribution_id TEXT, reply_to_contribution_id TEXT, reply_to TEXT);");
            createIndex(db, "rcs_groups_temp", "thread_id");
            createIndex(db, "rcs_groups_temp", "global_group_id");
            createIndex(db, "rcs_groups_temp", "name");
            db.execSQL("CREATE TABLE IF NOT EXISTS rcs_group_members_temp (_id INTEGER PRIMARY KEY, thread_id INTEGER, nickname TEXT, rcs_id TEXT, role INTEGER DEFAULT 0, status INTEGER DEFAULT 0);");
            createIndex(db, "rcs_group_members_temp", "thread_id");
            createIndex(db, "rcs_group_members_temp", "rcs_id");
            // file_mode is part of this table from creation with DEFAULT 0, so it needs no fill;
            // FileModeUpdater updates only rcs_group_message.
            db.execSQL("CREATE TABLE IF NOT EXISTS rcs_group_message_temp (_id INTEGER PRIMARY KEY, thread_id INTEGER, type INTEGER, address TEXT, date INTEGER DEFAULT 0, read INTEGER DEFAULT 0, status INTEGER DEFAULT 0, file_mode INTEGER DEFAULT 0, global_date TEXT, body TEXT, global_id TEXT, chat_type INTEGER DEFAULT 2, operate_code INTEGER DEFAULT 0, error_code INTEGER DEFAULT 0, meta_data TEXT, contribution_id TEXT,reply_to TEXT,reply_to_contribution_id TEXT,service_kind INTEGER DEFAULT 0,reffered_by_uri TEXT);");
            createIndex(db, "rcs_group_message_temp", "thread_id");
            createIndex(db, "rcs_group_message_temp", "date");
            db.execSQL("CREATE TABLE IF NOT EXISTS file_share_temp (_id INTEGER PRIMARY KEY, msg_id INTEGER, thread_id INTEGER, type INTEGER, file_name TEXT, file_size INTEGER, file_type TEXT, file_path TEXT, compress_path TEXT, file_duration INTEGER, transfer_id INTEGER, global_trans_id TEXT, file_hash TEXT, global_msg_id TEXT, global_date TEXT, transfer_status INTEGER, transfer_progress INTEGER, peer_name TEXT, peer_uri TEXT, chat_type INTEGER DEFAULT 0, need_display INTEGER DEFAULT 1, file_download_url TEXT, file_validity INTEGER, transfer_type INTEGER, contribution_id TEXT,reply_to TEXT,reply_to_contribution_id TEXT,file_id TEXT,service_kind  INTEGER DEFAULT 0);");
            db.execSQL("CREATE TABLE IF NOT EXISTS single_chat_conversation_temp (_id INTEGER PRIMARY KEY, thread_id INTEGER, conversation_id TEXT, chat_uri TEXT, date INTEGER DEFAULT 0, subject TEXT, status INTEGER DEFAULT 0); ");
            createChatTable(db, "Favorite_message_temp");
        }
        SmsUriConfig.isSystemSms();
        SciLog.d("MmsSmsDatabaseHelper", "Upgrading database from version " + oldVersion + " to " + newVersion + ".");
        // Every oldVersion falls to default and returns, so no further work follows the blocks
        // above.
        switch (oldVersion) {
            default:
                return;
        }
    }
}
