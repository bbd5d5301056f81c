package com.huawei.rcs.message.provider;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a newly selected message database once, so that its schema is created or upgraded before
 * the first query reaches it.
 */
final class SchemaInitializer {

    private SchemaInitializer() {
    }

    static void init(SQLiteOpenHelper helper) {
        helper.getWritableDatabase();
    }
}
