/*
 * Opens and creates the SQLite database that holds PubGroupTable and PubGroupMappingTable, at
 * schema version 2. A single static instance is built on the first getInstance call, and the DAOs
 * receive it through their init methods. The static displayNameEnabled flag is read by
 * PubGroupMappingDao to decide whether it uses the MyDisplayName column.
 */
package com.huawei.rcs.pubgroup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.sci.SciLog;

public final class PubGroupDatabaseHelper extends SQLiteOpenHelper {

    private static PubGroupDatabaseHelper instance = null;
    /**
     * Defaults to false; while false, the mapping DAO neither reads nor writes MyDisplayName
     * except in getMemberInfo.
     */
    protected static Boolean displayNameEnabled = false;

    private PubGroupDatabaseHelper(Context context, String databaseName) {
        // Schema version 2; opening an older file triggers onUpgrade.
        super(context, databaseName, null, 2);
    }

    /**
     * The context and name from the first call are kept; later arguments are ignored until reset
     * clears the instance.
     */
    protected static synchronized PubGroupDatabaseHelper getInstance(
            Context context, String databaseName) {
        if (instance == null) {
            instance = new PubGroupDatabaseHelper(context, databaseName);
        }
        return instance;
    }

    /**
     * Only drops the cached reference, so the next getInstance builds a new helper.
     */
    public static void reset() {
        instance = null;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE PubGroupTable (_id INTEGER PRIMARY KEY AUTOINCREMENT, GroupUri TEXT, GroupUrl TEXT, GroupName TEXT,  GroupNumber TEXT,  Description TEXT,  Bulletin TEXT,  Administrator TEXT,  EstablishDate TEXT,  PermitType INTEGER,  Etag TEXT); ");
        // the member table is always created with the display name column
        PubGroupDatabaseHelper.displayNameEnabled.booleanValue();
        db.execSQL("CREATE TABLE PubGroupMappingTable (_id INTEGER PRIMARY KEY AUTOINCREMENT, GroupUri TEXT, ContactUri TEXT, IsOwner INTEGER,  Status INTEGER, MyDisplayName TEXT); ");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an upgrade from version 1 is handled: it adds MyDisplayName to the mapping table.
        // Any other oldVersion is just logged.
        switch (oldVersion) {
            case 1:
                if (2 > newVersion) {
                    break;
                }
                db.beginTransaction();

                try {
                    db.execSQL("ALTER TABLE PubGroupMappingTable ADD COLUMN MyDisplayName TEXT;");
                    db.setTransactionSuccessful();
                } catch (Throwable e) {
                    SciLog.e("PubGroupDatabaseHelper", "duplicate column name: MyDisplayName");
                } finally {
                    db.endTransaction();
                }
                break;

            default:
                SciLog.e("PubGroupDatabaseHelper", "oldVersion invalid");
        }
    }
}
