/*
 * Opens eab.db at schema version 11 and makes sure the eab_calllog table exists. On any version
 * upgrade, every table whose name starts with eab_calllog is dropped, which discards its stored
 * rows, and the table is then recreated empty.
 */
package com.huawei.rcs.call;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.huawei.sci.SciLog;

final class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "eab.db";
	private static final int VERSION = 11;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, VERSION);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		createTable(db);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Cursor c = null;
		try {
			c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' ORDER BY name", null);
			while (c.moveToNext()) {
				String tableName = c.getString(0);
				// The prefix match also catches any other table whose name begins with
				// eab_calllog.
				if (tableName.startsWith("eab_calllog")) {
					Cursor cursor = db.rawQuery("DROP TABLE " + tableName, null);
					if (null != cursor) {
						cursor.close();
					}
				}
			}
		} catch (Exception e) {
			// An exception stops the drop loop, but createTable still runs; because it uses IF NOT
			// EXISTS, a table that was not dropped keeps its old rows and columns.
			SciLog.e("RichAddressBookProvider", "onUpgrade exception : " + e.getMessage());
		} finally {
			if (null != c) {
				c.close();
			}
		}
		createTable(db);
	}

	/**
	 * Columns are an autoincrement _id plus contact_number, calls_id and type, all stored as TEXT.
	 */
	private static void createTable(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();

		sb.append("CREATE TABLE IF NOT EXISTS ");
		sb.append("eab_calllog");
		sb.append(" (");
		sb.append(BaseColumns._ID);
		sb.append(" integer primary key autoincrement, ");
		sb.append("contact_number");
		sb.append(" TEXT, ");
		sb.append("calls_id");
		sb.append(" TEXT, ");
		sb.append("type");
		sb.append(" TEXT)");
		db.execSQL(sb.toString());
	}
}
