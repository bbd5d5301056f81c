/*
 * Rewrites file_mode for every row of rcs_group_message in four passes on one SQLiteDatabase. The
 * first pass sets all rows to 0, the second sets types 100, 102, 104, 106 and 110 to 1, and the
 * third sets types 101, 103, 105, 107 and 111 to 2. The last pass sets 3 on each row whose _id
 * equals the msg_id of a file_share row with chat_type 2 and a compress_path longer than ten
 * characters. A later pass overwrites an earlier one, and the last pass skips rows at 1, so a type
 * 101 row with such a file_share row ends at 3.
 */
package com.huawei.rcs.message.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.sci.SciLog;

/**
 * Fills the file_mode column of group messages after it was added by the upgrade to version 56.
 */
final class FileModeUpdater implements Runnable {
    final RcsDatabaseHelper helper;
    final SQLiteDatabase database;

    FileModeUpdater(RcsDatabaseHelper helper, SQLiteDatabase database) {
        this.helper = helper;
        this.database = database;
    }

    @Override
    public final void run() {
        long current = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("file_mode", 0);
        // A null where clause matches every row, so this count is the table size, logged as
        // messageCount.
        int updateCount = this.database.update("rcs_group_message", values, null, null);
        values.clear();
        values.put("file_mode", 1);
        int sendFileConut = this.database.update("rcs_group_message", values, "type in(?,?,?,?,?)", new String[]{"100", "102", "104", "106", "110"});
        values.clear();
        values.put("file_mode", 2);
        int receFileCount = this.database.update("rcs_group_message", values, "type in(?,?,?,?,?)", new String[]{"101", "103", "105", "107", "111"});
        Cursor cursor = null;
        try {
            cursor = this.database.query("file_share", new String[]{"msg_id"}, "length(compress_path)>10 AND chat_type=?", new String[]{"2"}, null, null, null);
            int receiveFileIconConut = 0;
            if (cursor.moveToFirst()) {
                values.clear();
                values.put("file_mode", 3);
                do {
                    receiveFileIconConut += this.database.update("rcs_group_message", values, "_id=" + cursor.getInt(0) + " AND file_mode<>1", null);
                } while (cursor.moveToNext());
            }
            SciLog.d("RcsProviderHelper", "onUpgradeTO56 thread sendFileConut:" + sendFileConut + " receFileCount:" + receFileCount + " receFileIconConut:" + receiveFileIconConut + ",useTime:" + (System.currentTimeMillis() - current) + ",messageCount:" + updateCount);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
