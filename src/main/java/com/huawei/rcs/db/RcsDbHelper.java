/*
 * Creates and migrates a five-table SQLite schema through one shared helper. getInstance builds
 * the helper at schema version 7 on its first call, and later calls return that same helper until
 * clearInstance drops it. The framework calls onCreate for a new file and onUpgrade for an older
 * stored version. For versions 1 and 2, onUpgrade rebuilds every table from scratch; from version
 * 3 on it adds columns step by step, and version 3 also fills only_number from sip_number.
 */
package com.huawei.rcs.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.sci.SciLog;

public final class RcsDbHelper extends SQLiteOpenHelper {

    /**
     * The one helper shared by all callers; getInstance sets it and clearInstance resets it to
     * null.
     */
    private static RcsDbHelper instance = null;

    /**
     * The context and identifier only matter when no helper exists yet; otherwise they are ignored
     * and the existing helper is returned, even if a different database is named.
     */
    public static synchronized RcsDbHelper getInstance(Context context, String dbIdentifier) {
        if (instance == null) {
            instance = new RcsDbHelper(context, dbIdentifier);
        }
        return instance;
    }

    /**
     * Only drops the shared reference so the next getInstance builds a new helper; the old helper
     * is not closed here.
     */
    public static void clearInstance() {
        instance = null;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Capability and Presence are created with every column the upgrade steps add, so a new
        // install and an upgraded one end with the same column set, though in a different column
        // order.
        db.execSQL("CREATE TABLE FavouriteContact ( _id INTEGER PRIMARY KEY AUTOINCREMENT, ContactId INTEGER); ");
        db.execSQL("CREATE TABLE Capability ( _id INTEGER PRIMARY KEY AUTOINCREMENT, only_number TEXT, sip_number TEXT, iActiveStatus INTEGER, iRCSType INTEGER, iLastCheckTime LONG, bIsSuptIm INTEGER, bIsSuptFt INTEGER, bIsSuptIs INTEGER, bIsSuptVs INTEGER, bIsSuptSp INTEGER, bIsSuptDp INTEGER, bIsSuptMt INTEGER, bIsSuptCs INTEGER, bIsSuptAc INTEGER, bIsSuptVc INTEGER, bIsSuptSms INTEGER, bIsSuptLs INTEGER, bIsSuptNab INTEGER, bIsSuptPs INTEGER, bIsSuptFTvHTTP INTEGER, bIsSuptBarCycle INTEGER); ");
        db.execSQL("CREATE TABLE Presence ( _id INTEGER PRIMARY KEY AUTOINCREMENT, only_number TEXT, sip_number TEXT, relation INTEGER, userType INTEGER, sGroup TEXT, ideviceType INTEGER, autoDiscoveryFlag INTEGER, iconPath TEXT,  iconEtag TEXT,  iconMD5 TEXT,  HDIconPath TEXT,  HDIconEtag TEXT,  nickName TEXT,  noteName TEXT,  homePage TEXT,  socialNetwork TEXT,  note TEXT,  bRead INTEGER); ");
        db.execSQL("CREATE TABLE MyInfo ( _id INTEGER PRIMARY KEY AUTOINCREMENT, sip_number TEXT, iconPath TEXT,  iconEtag TEXT,  HDIconPath TEXT,  HDIconEtag TEXT,  nickName TEXT,  homePage TEXT,  socialNetwork TEXT,  note TEXT,  status INTEGER); ");
        db.execSQL("CREATE TABLE CABContact ( _id INTEGER PRIMARY KEY AUTOINCREMENT, version INTEGER, name TEXT, contact_id LONG,raw_contact_id LONG,phones TEXT); ");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Versions 3 to 6 fall through so that every later step is applied as well.
        switch (oldVersion) {
            // Versions 1 and 2 are not migrated: all five tables and their rows are dropped and
            // rebuilt at the current layout, and break skips the column additions that onCreate
            // already made.
            case 1:
            case 2:
                db.execSQL("DROP TABLE IF EXISTS FavouriteContact");
                db.execSQL("DROP TABLE IF EXISTS Capability");
                db.execSQL("DROP TABLE IF EXISTS Presence");
                db.execSQL("DROP TABLE IF EXISTS MyInfo");
                db.execSQL("DROP TABLE IF EXISTS CABContact");
                onCreate(db);
                break;

            case 3:
                // ALTER TABLE fails if the column already exists, so each step relies on
                // oldVersion being the exact stored version.
                db.execSQL("Alter TABLE Capability add only_number TEXT");
                db.execSQL("Alter TABLE Presence add only_number TEXT");
                // The backfill has to come after the ALTERs because it writes the only_number
                // columns they add.
                upgradeFromVersion3(db);
            case 4:
                // Existing rows read 0 for the new flag because of the default.
                db.execSQL("Alter TABLE Capability add bIsSuptFTvHTTP INTEGER default 0");
                SciLog.d("db", "upgradeFromVersion4 finish.");
            case 5:
                db.execSQL("Alter TABLE Presence add noteName TEXT");
                SciLog.d("db", "upgradeFromVersion5 finish.");
            case 6:
                db.execSQL("Alter TABLE Capability add bIsSuptBarCycle INTEGER default 0");
                SciLog.d("db", "upgradeFromVersion6 finish.");
            // Version 7 or any unknown number changes nothing.
            default:
                break;
        }
    }

    /**
     * Reads every sip_number in Capability, then in Presence, and writes NumberUtils.getUri of it
     * into only_number for the rows with that sip_number. It then logs the elapsed milliseconds
     * and the number of rows read.
     */
    private void upgradeFromVersion3(SQLiteDatabase db) {
        String selection = "select sip_number from Capability";
        int iCount = 0;

        long timeBegin = System.currentTimeMillis();
        Cursor cursor = db.rawQuery(selection, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("sip_number");
                    do {
                        String sipUri = cursor.getString(index);
                        String updateSql = "update Capability set only_number = ? where sip_number = ?";
                        // String.valueOf turns a null result into the text "null". A null
                        // sip_number therefore becomes "null" in the WHERE clause and matches no
                        // row, since a NULL column never equals a string.
                        db.execSQL(updateSql, new Object[] {
                                String.valueOf(NumberUtils.getUri(sipUri)), String.valueOf(sipUri)});

                        // Counts rows read, not rows changed; a sip_number that appears twice is
                        // updated twice.
                        iCount++;
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        selection = "select sip_number from Presence";
        cursor = db.rawQuery(selection, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("sip_number");
                    do {
                        String sipUri = cursor.getString(index);
                        String updateSql = "update Presence set only_number = ? where sip_number = ?";
                        db.execSQL(updateSql, new Object[] {
                                String.valueOf(NumberUtils.getUri(sipUri)), String.valueOf(sipUri)});

                        iCount++;
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        long timeEnd = System.currentTimeMillis();
        SciLog.d("db", "upgradeFromVersion3 spent: " + (timeEnd - timeBegin) + ", iCount = " + iCount);
    }

    private RcsDbHelper(Context context, String dbIdentifier) {
        // The framework compares this fixed version 7 with the stored version to choose between
        // onCreate and onUpgrade. A higher number needs a matching case in onUpgrade and the new
        // columns in onCreate.
        super(context, dbIdentifier, null, 7);
    }
}
