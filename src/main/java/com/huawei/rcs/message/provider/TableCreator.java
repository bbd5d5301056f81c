package com.huawei.rcs.message.provider;

import android.database.sqlite.SQLiteDatabase;

/**
 * Creates the short-message tables that the provider keeps when the system SMS store is not
 * used: sms (one row per message, by box type) and threads (one row per peer address).
 */
final class TableCreator {

    final void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, "
                + "person INTEGER, date INTEGER, protocol TEXT, type INTEGER DEFAULT 1, read INTEGER DEFAULT 0, "
                + "status INTEGER DEFAULT -1, reply_path_present TEXT, subject TEXT, body TEXT, service_center TEXT, "
                + "locked INTEGER DEFAULT 0, error_code INTEGER DEFAULT 0, seen INTEGER DEFAULT 0);");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_sms_thread_id ON sms (thread_id);");
        db.execSQL("CREATE TABLE IF NOT EXISTS threads (_id INTEGER PRIMARY KEY, date INTEGER DEFAULT 0, "
                + "message_count INTEGER DEFAULT 0, recipient_address TEXT, snippet TEXT, read INTEGER DEFAULT 1, "
                + "type INTEGER DEFAULT 0);");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_threads_recipient_address ON threads (recipient_address);");
    }
}
