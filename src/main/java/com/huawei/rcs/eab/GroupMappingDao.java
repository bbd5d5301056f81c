/*
 * Reads and writes EabGroupMappingTable, where each row pairs a group name with a contact URI,
 * through static methods that share one EabDatabaseHelper. init or setDbHelper must run before any
 * of these methods, since every call goes through the static dbHelper. Queries go through
 * queryRows, which returns a cursor or null; the list and membership methods walk that cursor and
 * close it in finally. Changing calls return 0 on success and 1 when a required argument is null,
 * while insertMappings loads many rows in one transaction, with a row-by-row fallback.
 */
package com.huawei.rcs.eab;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.List;

public final class GroupMappingDao {
	/**
	 * Only hasNoGroups needs this object; getInstance returns null until init runs.
	 */
	private static GroupMappingDao instance = null;
	private static EabDatabaseHelper dbHelper = null;

	/**
	 * Only the first call creates the object and, through the constructor, sets dbHelper. Later
	 * calls with another helper change nothing, so setDbHelper is the way to swap the helper.
	 */
	protected static synchronized void init(EabDatabaseHelper instance) {
		if (GroupMappingDao.instance == null) {
			GroupMappingDao.instance = new GroupMappingDao(instance);
		}
	}

	protected static GroupMappingDao getInstance() {
		return instance;
	}

	private GroupMappingDao(EabDatabaseHelper instance) {
		dbHelper = instance;
	}

	protected static void setDbHelper(EabDatabaseHelper helper) {
		dbHelper = helper;
	}

	// add values for [batch operation]
	protected static boolean insertMappings(final List groupMappingList) {
		// List elements are cast to EabGroupMapping. The method returns true whenever it does not
		// throw, including after the fallback path.
		SQLiteDatabase db;
		SQLiteStatement statement;
		
		// Values placeholder.
        StringBuilder sql = new StringBuilder(70);
        // The initial capacity of 70 is exactly the length of the finished statement, so the
        // builder never grows.
        sql.append("INSERT INTO ");
        sql.append("EabGroupMappingTable");
        sql.append(" (");
        sql.append("GroupName");
        sql.append(", ");
        sql.append("ContactUri");
        sql.append(") values (");
        
        // Add placeholder.
        sql.append("?, ");
        sql.append("?)");
        db = dbHelper.getWritableDatabase();
        statement = db.compileStatement(sql.toString());
        
        // Transaction
        boolean transactionEnded = false;
        // transactionEnded records that the catch has already ended the transaction, so finally
        // does not end it a second time.
        try {
            db.beginTransaction();
            
            for (Object obj : groupMappingList) {
            	EabGroupMapping groupMapping = (EabGroupMapping) obj;
                // Null fields are bound as SQL NULL, because bindString does not accept null.
                if (null != groupMapping.getGroupName()) {
                    statement.bindString(1, groupMapping.getGroupName());
                } else {
                    statement.bindNull(1);
                }
                if (null != groupMapping.getContactUri()) {
                    statement.bindString(2, groupMapping.getContactUri());
                } else {
                    statement.bindNull(2);
                }

                statement.executeInsert();
                // Clearing after each insert keeps one row's values from carrying into the next
                // row.
                statement.clearBindings();
            }
            
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The failed batch is rolled back first, so the inserts below are not rolled back
            // with it.
            transactionEnded = true;
            // The loop below reinserts the whole list, including rows that went in before the
            // failure, with one insert call per mapping and no enclosing transaction.
            db.endTransaction();
            for (Object obj : groupMappingList) {
				EabGroupMapping groupMapping = (EabGroupMapping) obj;
				ContentValues contentValues = EabGroupMapping
						.toContentValues(groupMapping);
				insertValues(contentValues);
        	}
        } finally {
            if (!transactionEnded) {
                db.endTransaction();
            }
        }
        return true;
	}

	// insert into database
	private static void insertValues(ContentValues values) {
		dbHelper.getWritableDatabase().insert("EabGroupMappingTable", null, values);
	}

	// delete from database by condition
	private static void deleteWhere(String selection, String[] selectionArgs) {
		dbHelper.getWritableDatabase().delete("EabGroupMappingTable", selection,
				selectionArgs);
	}

	// query database by condition
	private static Cursor queryRows(String[] columns, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		// Uses the writable database even for reads. A failure is logged and yields null, and the
		// caller must close any cursor returned.
		SQLiteDatabase mDb = dbHelper.getWritableDatabase();
		try {
			cursor = mDb.query("EabGroupMappingTable", columns, selection,
					selectionArgs, null, null, null);
		} catch (Exception e) {
			SciLog.e("EAB_EabGroupMappingTable", "query get Exception" + e.getMessage());
			cursor = null;
		}
		return cursor;
	}

	// clear the group mapping table
	protected static void clearAll() {
		dbHelper.getWritableDatabase().delete("EabGroupMappingTable", null, null);
	}

	// rename group name by groupName
	// result: 0-successful, 1-failed
	protected static int renameGroup(String oldGroupName, String newGroupName) {
		// Returns 0 after the update whether or not any row had oldGroupName, so renaming a group
		// with no members still returns 0.
		int result = 1;
		ContentValues values = new ContentValues();
		if (oldGroupName == null || newGroupName == null) {
			return result;
		}
		values.put("GroupName", newGroupName);
		String where = "GroupName" + "=?";
		String[] selectionArgs = { oldGroupName };
		dbHelper.getWritableDatabase().update("EabGroupMappingTable", values, where, selectionArgs);
		result = 0;
		return result;
	}

	// delete group
	// result: 0-successful, 1-failed
	protected static int deleteGroup(String groupName) {
		// Removes every mapping of the group in one delete, and returns 0 even when no row
		// matched.
		int result = 1;
		if (groupName == null) {
			return result;
		}
		String selection = "GroupName" + "=?";
		String[] selectionArgs = { groupName };
		deleteWhere(selection, selectionArgs);
		result = 0;
		return result;
	}

	// add group mapping
	protected static int addMapping(String groupName, String contactUri) {
		// Adding the same pair twice stores two rows. The row id from insert is not examined, so 0
		// only means the insert was issued.
		int result = 1;
		ContentValues values = new ContentValues();
		if (groupName == null || contactUri == null) {
			return result;
		}
		values.put("GroupName", groupName);
		values.put("ContactUri", contactUri);
		insertValues(values);
		result = 0;
		return result;
	}

	// remove one group mapping
	protected static int removeMapping(String groupName, String contactUri) {
		// There is no null check here. The delete removes every row with this exact pair, so
		// duplicates stored by addMapping go together, and 0 is returned either way.
		int result = 1;

		String selection = "GroupName" + "=? AND "
				+ "ContactUri" + "=?";
		String[] selectionArgs = { groupName, contactUri };
		deleteWhere(selection, selectionArgs);
		result = 0;
		return result;
	}

	// get list of contact uri by group name
	protected static List getContactUris(String groupName) {
		List<String> contactUriList = new ArrayList<String>();
		String[] columns = { "_id", "GroupName",
				"ContactUri" };
		String selection = "GroupName" + "=?";
		
		// A null name becomes the empty string, which matches only rows whose GroupName is empty,
		// never NULL ones, because = does not match NULL in SQL.
		if (null == groupName) {
			groupName = "";
		}
		
		String[] selectionArgs = { groupName };

		Cursor cursor = null;
		try {
			cursor = queryRows(columns, selection, selectionArgs);
			if (cursor != null) {
				// On an empty cursor, isAfterLast is already true, so nothing is added. Index 2
				// below is ContactUri in the columns array.
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					contactUriList.add(cursor.getString(2));
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			SciLog.e("EAB_EabGroupMappingTable", "getContactUriList get Exception" + e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return contactUriList;
	}

	// get group name list by contact uri
	protected static List getGroupNames(String contactUri) {
		// Runs the same query as queryGroupNames, where index 1 is GroupName. A failed query gives
		// an empty list rather than an error.
		List<String> groupNameList = new ArrayList<String>();

		String[] columns = { "_id", "GroupName" };
		String selection = "ContactUri" + "=?";
		String[] selectionArgs = { contactUri };

		Cursor cursor = null;
		try {
			cursor = queryRows(columns, selection, selectionArgs);
			if (cursor != null) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					groupNameList.add(cursor.getString(1));
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			SciLog.e("EAB_EabGroupMappingTable", "getGroupNameList get Exception"
					+ e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return groupNameList;
	}

	/**
	 * An instance method reached through getInstance. It returns true when the contact has no
	 * mapping rows, and also when the query fails, because that path yields an empty list.
	 */
	protected final boolean hasNoGroups(String contactUri) {
		List<String> groupNameList = queryGroupNames(contactUri);
		if (groupNameList.size() == 0) {
			return true;
		} else {
			return false;
		}
	}

	private static List queryGroupNames(String contactUri) {
		List<String> groupNameList = new ArrayList<String>();
		String[] columns = { "_id", "GroupName" };
		String selection = "ContactUri" + "=?";
		String[] selectionArgs = { contactUri };

		Cursor cursor = null;
		try {
			cursor = queryRows(columns, selection, selectionArgs);
			if (cursor != null) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					groupNameList.add(cursor.getString(1));
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			SciLog.e("EAB_EabGroupMappingTable", "getGroupNameByContactUri get Exception"
					+ e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return groupNameList;
	}

	// check whether a contact uri belongs to a group
	protected static boolean isContactInGroup(String groupName, String contactUri) {
		// Returns false for a null groupName or a failed query, and true once at least one
		// matching row exists; duplicate rows still give the same answer.
		boolean isFlag = false;
		String[] columns = { "_id", "GroupName",
				"ContactUri" };
		String selection = "GroupName" + "=?"
				+ " AND " + "ContactUri"
				+ "=?";
		if (groupName == null) {
			return isFlag;
		}
		String[] selectionArgs = { groupName, contactUri };

		Cursor cursor = null;
		try {
			cursor = queryRows(columns, selection, selectionArgs);
			if (cursor != null && cursor.getCount() > 0) {
				isFlag = true;
			}
		} catch (Exception e) {
			SciLog.e("EAB_EabGroupMappingTable", "isContactInGroup get Exception" + e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return isFlag;
	}
}
