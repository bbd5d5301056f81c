/*
 * Opens the EAB SQLite database through one shared helper, creates its four tables at schema
 * version 5 on first open, and migrates older files forward column by column. SQLiteOpenHelper
 * calls onCreate when the database file is new and onUpgrade when the stored version is below 5,
 * so the create statements and the upgrade steps must describe the same final schema. Contacts and
 * strangers share most columns, the group table holds one row per group, and the mapping table
 * pairs a group name with a contact URI. GroupMappingDao receives this helper through its init and
 * setDbHelper methods.
 */
package com.huawei.rcs.eab;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.sci.SciLog;

public final class EabDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Shared helper returned by getInstance; null until the first call and again after
	 * clearInstance.
	 */
	private static EabDatabaseHelper instance = null;

	/**
	 * Synchronized so two threads cannot each build a helper. Only the first call's context and
	 * name are used; later calls return the existing helper whatever name they pass, so asking for
	 * a second name still yields the first database.
	 */
	protected static synchronized EabDatabaseHelper getInstance(Context context, String databaseName) {
		if (instance == null) {
			instance = new EabDatabaseHelper(context, databaseName);
		}

		return instance;
	}

	private EabDatabaseHelper(Context context, String databaseName) {
		// Passes schema version 5 with the default cursor factory; raising this number makes
		// SQLiteOpenHelper run onUpgrade on existing files, with oldVersion set to the stored
		// number.
		super(context, databaseName, null, 5);
	}
	
	/**
	 * Drops the shared reference without synchronizing, so the next getInstance builds a fresh
	 * helper, possibly for another database name.
	 */
	public static void clearInstance() {
		instance = null;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
    	// Builds the complete version-5 contact table directly: it already holds every column the
    	// upgrade steps add, from PocNum to City, plus ContactType, DisplayName, Description,
    	// HomePhone and PrivateAccount. ContactType is the only NOT NULL column and defaults to 0.
    	String createEabContactTableSQL = "CREATE TABLE EabContactTable (_id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, NativeName TEXT, Account TEXT, "
    			+ " ServiceNumber TEXT,  Uri TEXT,  WorkId TEXT,  Gender TEXT,  Title TEXT,  Company TEXT,  Department TEXT, "
    			+ " MobilePhone TEXT,  FixedPhone TEXT,  OtherPhone TEXT,  Fax TEXT,  Extension TEXT,  Email TEXT,  ZipCode TEXT, "
    			+ " Address TEXT,  Signature TEXT,  PinYin TEXT,  SortKey TEXT,  IsStranger INTEGER,  Etag TEXT,  TimeStamp TEXT, "
    			+ " PocNum TEXT,  MsgNum TEXT,  AutoTel TEXT,  OfficeTel TEXT,  HomeTel TEXT,  SecondHomeTel TEXT, "
    			+ " SecondOfficeTel TEXT,  SecondMobileTel TEXT,  HomeAddress TEXT,  OfficeAddress TEXT,  OtherAddress TEXT, "
    			+ " Age INTEGER,  Birthday TEXT,  Interest TEXT,  Country TEXT,  Zone TEXT,  City TEXT, "
    			+ " ContactType INTEGER NOT NULL DEFAULT 0,  DisplayName TEXT,  Description TEXT,  HomePhone TEXT, "
    			+ " PrivateAccount TEXT);";
		db.execSQL(createEabContactTableSQL + " ");

		// Each contact Uri may appear once, so a second insert with the same Uri fails on this
		// unique index; several rows with a NULL Uri are still allowed.
		String uriIndexString = "CREATE UNIQUE INDEX IF NOT EXISTS PK_Uri on EabContactTable(Uri);";
		db.execSQL(uriIndexString);

		// The stranger table mirrors the contact table but stops at HomePhone: it has no
		// ContactType, DisplayName, Description or PrivateAccount, matching the upgrade steps,
		// which never add those columns to it.
		String createStrangerTableSQL = "CREATE TABLE EabStrangerTable (_id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, NativeName TEXT, Account TEXT, "
    			+ " ServiceNumber TEXT,  Uri TEXT,  WorkId TEXT,  Gender TEXT,  Title TEXT,  Company TEXT,  Department TEXT, "
    			+ " MobilePhone TEXT,  FixedPhone TEXT,  OtherPhone TEXT,  Fax TEXT,  Extension TEXT,  Email TEXT,  ZipCode TEXT, "
    			+ " Address TEXT,  Signature TEXT,  PinYin TEXT,  SortKey TEXT,  IsStranger INTEGER,  Etag TEXT,  TimeStamp TEXT, "
    			+ " PocNum TEXT,  MsgNum TEXT,  AutoTel TEXT,  OfficeTel TEXT,  HomeTel TEXT,  SecondHomeTel TEXT, "
    			+ " SecondOfficeTel TEXT,  SecondMobileTel TEXT,  HomeAddress TEXT,  OfficeAddress TEXT,  OtherAddress TEXT, "
    			+ " Age INTEGER,  Birthday TEXT,  Interest TEXT,  Country TEXT,  Zone TEXT,  City TEXT, "
    			+ " HomePhone TEXT);";
		db.execSQL(createStrangerTableSQL + " ");
		
    	// Etag here is the column that the version-2 step adds to older files.
    	String createEabGroupTableSQL = "CREATE TABLE EabGroupTable (_id INTEGER PRIMARY KEY AUTOINCREMENT, GroupUri TEXT, GroupName TEXT, MemberCount INTEGER, Etag TEXT);";
    	db.execSQL(createEabGroupTableSQL + " ");
    	
    	// There is no unique constraint, so the same group and contact pair can be stored more
    	// than once.
    	String createEabGroupMappingTableSQL = "CREATE TABLE EabGroupMappingTable (_id INTEGER PRIMARY KEY AUTOINCREMENT, GroupName TEXT, ContactUri TEXT);";
    	db.execSQL(createEabGroupMappingTableSQL + " ");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		SciLog.d("EAB_EabDatabaseHelper", "Upgrading database from version " + oldVersion + " to " + newVersion + ".");
		// each step falls through to the next one; a failed step stops the upgrade
		switch (oldVersion) {
		// Example: a version-2 file opened with newVersion 5 skips case 1 and runs cases 2, 3 and
		// 4 in order, adding ContactType, DisplayName, Description, the group Etag, HomePhone and
		// PrivateAccount.
		case 1:
			// The newVersion guards let a step run only when the target lies past its version;
			// with the constructor's 5, every guard holds.
			if (newVersion > 1)
			{
				// Each step runs in its own transaction, so a failing ALTER rolls back only that
				// step's columns. The return in the catch still passes through finally, which ends
				// the transaction without it having been marked successful.
				db.beginTransaction();
				try
				{
					String sql = "ALTER TABLE EabContactTable ADD COLUMN PocNum TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabContactTable ADD COLUMN MsgNum TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabContactTable ADD COLUMN AutoTel TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabContactTable ADD COLUMN OfficeTel TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabContactTable ADD COLUMN HomeTel TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabContactTable ADD COLUMN SecondHomeTel TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabContactTable ADD COLUMN SecondOfficeTel TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabContactTable ADD COLUMN SecondMobileTel TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabContactTable ADD COLUMN HomeAddress TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabContactTable ADD COLUMN OfficeAddress TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabContactTable ADD COLUMN OtherAddress TEXT;";
			    	db.execSQL(sql);
			    	// Age gets a default of 0 here, so rows that existed before the column was
			    	// added read 0; onCreate declares the same column with no default.
			    	sql = "ALTER TABLE EabContactTable ADD COLUMN Age INTEGER default 0;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabContactTable ADD COLUMN Birthday TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabContactTable ADD COLUMN Interest TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabContactTable ADD COLUMN Country TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabContactTable ADD COLUMN Zone TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabContactTable ADD COLUMN City TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabStrangerTable ADD COLUMN PocNum TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabStrangerTable ADD COLUMN MsgNum TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabStrangerTable ADD COLUMN AutoTel TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabStrangerTable ADD COLUMN OfficeTel TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabStrangerTable ADD COLUMN HomeTel TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabStrangerTable ADD COLUMN SecondHomeTel TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabStrangerTable ADD COLUMN SecondOfficeTel TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabStrangerTable ADD COLUMN SecondMobileTel TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabStrangerTable ADD COLUMN HomeAddress TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabStrangerTable ADD COLUMN OfficeAddress TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabStrangerTable ADD COLUMN OtherAddress TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabStrangerTable ADD COLUMN Age INTEGER default 0;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabStrangerTable ADD COLUMN Birthday TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabStrangerTable ADD COLUMN Interest TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabStrangerTable ADD COLUMN Country TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabStrangerTable ADD COLUMN Zone TEXT;";
			    	db.execSQL(sql);
			    	sql = "ALTER TABLE EabStrangerTable ADD COLUMN City TEXT;";
			    	db.execSQL(sql);
			    	db.setTransactionSuccessful();
				}
				catch(Throwable t)
				{
					SciLog.e("EAB_EabDatabaseHelper", t.getMessage());
					return;
				}
				finally
				{
					db.endTransaction();
				}
			}
        case 2:
        	if (newVersion > 2)
        	{
        		db.beginTransaction();
        		try
        		{
        			// SQLite accepts a NOT NULL column in ALTER TABLE only because a default is
        			// given; existing rows receive 0.
        			String sql = "ALTER TABLE EabContactTable ADD COLUMN ContactType INTEGER NOT NULL DEFAULT 0;";
        			db.execSQL(sql);
        			sql = "ALTER TABLE EabContactTable ADD COLUMN DisplayName TEXT;";
        			db.execSQL(sql);
        			sql = "ALTER TABLE EabContactTable ADD COLUMN Description TEXT;";
        			db.execSQL(sql);
        			sql = "ALTER TABLE EabGroupTable ADD COLUMN Etag TEXT;";
        			db.execSQL(sql);
        			db.setTransactionSuccessful();
        		}
        		catch(Throwable t)
        		{
        			SciLog.e("EAB_EabDatabaseHelper", t.getMessage());
        			return;
        		}
        		finally
        		{
        			db.endTransaction();
        		}
        	}
		case 3:
			if (newVersion > 3) 
			{
				db.beginTransaction();
				try
				{
					String sql = "ALTER TABLE EabContactTable ADD COLUMN HomePhone TEXT;";
					db.execSQL(sql);
					sql = "ALTER TABLE EabStrangerTable ADD COLUMN HomePhone TEXT;";
					db.execSQL(sql);
					db.setTransactionSuccessful();
				}
				catch (Throwable t)
				{
					SciLog.e("EAB_EabDatabaseHelper", t.getMessage());
					return;
				}
				finally
				{
					db.endTransaction();
				}
			}
		case 4:
			if (newVersion > 4) 
			{
				db.beginTransaction();
				try
				{
					String sql = "ALTER TABLE EabContactTable ADD COLUMN PrivateAccount TEXT;";
					db.execSQL(sql);
					db.setTransactionSuccessful();
				}
				catch (Exception t)
				{
					// The last step catches Exception rather than Throwable and needs no return,
					// since only the empty default follows it.
					SciLog.e("EAB_EabDatabaseHelper", t.getMessage());
				}
				finally
				{
					db.endTransaction();
				}
			}
		default:
		}
	}
}
