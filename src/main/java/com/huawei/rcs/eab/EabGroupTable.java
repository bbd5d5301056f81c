/*
 * Stores contact groups in the SQLite table "EabGroupTable", one row per group with GroupName,
 * GroupUri, Etag and MemberCount columns, and offers static helpers to insert, rename, delete and
 * look up those rows. Every helper goes through the static dbHelper, so init or setDbHelper must
 * run before any other call or the first getWritableDatabase call fails on a null helper. Updates
 * and deletes all select rows by GroupName, so the name acts as the key and a duplicated name
 * affects every matching row. getGroupList fills each ContactGroup's member count from
 * EabManager's in-memory counts, not from the stored MemberCount column.
 */
package com.huawei.rcs.eab;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.List;

public final class EabGroupTable {
  private static EabGroupTable instance = null;
  private static EabDatabaseHelper dbHelper = null;

  /**
   * Only the first call creates the instance and stores its helper; later calls ignore their
   * argument, so setDbHelper is the way to replace the helper afterwards.
   */
  protected static synchronized void init(EabDatabaseHelper dbHelper) {
    if (instance == null)
      instance = new EabGroupTable(dbHelper);
  }

  private EabGroupTable(EabDatabaseHelper dbHelper) {
    EabGroupTable.dbHelper = dbHelper;
  }

  /**
   * Replaces the shared helper unconditionally, even after init has run.
   */
  protected static void setDbHelper(EabDatabaseHelper dbHelp) {
    EabGroupTable.dbHelper = dbHelp;
  }

  /**
   * The row id that insert returns is discarded, so callers get no signal of whether the row was
   * written.
   */
  protected static void insertRow(ContentValues args) {
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    db.insert("EabGroupTable", null, args);
  }

  private static void updateRows(ContentValues values, String whereClause, String[] whereArgs) {
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    db.update("EabGroupTable", values, whereClause, whereArgs);
  }

  /**
   * Reads also go through the writable database; the returned cursor is open and the caller must
   * close it.
   */
  private static Cursor queryRows(String[] projection,
                                  String selection,
                                  String[] selectionArgs) {
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    return db.query("EabGroupTable",
                    projection,
                    selection,
                    selectionArgs,
                    null, null, null);
  }

  private static Cursor rawQuery(String query) {
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    return db.rawQuery(query, null);
  }

  /**
   * A null where clause removes every row in the table.
   */
  protected static void deleteAll() {
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    db.delete("EabGroupTable", null, null);
  }

  /**
   * Returns null when the query throws before the list is created or yields no cursor; an
   * exception thrown inside the loop returns the partly filled list. Column indexes follow the
   * SELECT order: 0 _id, 1 GroupUri, 2 GroupName, 3 Etag.
   */
  protected static List getGroupList() {
    Cursor cursor = null;
    List group_list = null;
    try {
      cursor = rawQuery("SELECT _id,GroupUri,GroupName,Etag FROM EabGroupTable");

      if (cursor != null) {
        group_list = new ArrayList();
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
          ContactGroup groupInfo = new ContactGroup();
          String groupName = cursor.getString(2);
          groupInfo.setGroupUri(cursor.getString(1));
          groupInfo.setGroupName(groupName);
          groupInfo.setEtag(cursor.getString(3));

          // Comes from EabManager's cache, which gives 0 for a group it has no entry for.
          int membercount = EabManager.getGroupMemberCount(groupName);
          groupInfo.setMemberCount(membercount);

          group_list.add(groupInfo);

          cursor.moveToNext();
        }
      }

    } catch (Exception e) {
      SciLog.e("EAB_EabGroupTable", "getGroupList get Exception" + e.getMessage());
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    if (group_list == null) {
      SciLog.e("EAB_EabGroupTable", "getGroupNameList group_list == null");
    } else {
      SciLog.e("EAB_EabGroupTable", "getGroupNameList group_list != null");
    }

    return group_list;
  }

  /**
   * A null name returns null without querying; otherwise the GroupUri of the first matching row,
   * or null when no row matches or the query throws.
   */
  protected static String getGroupUri(String groupName) {
    String groupUri = null;
    if (groupName != null) {
      String[] projection = new String[] { "_id",
                                           "GroupUri" };
      String selection = "GroupName=?";
      String[] selectionArgs = new String[] { groupName };
      Cursor cursor = null;
      try {
        cursor = queryRows(projection, selection, selectionArgs);
        if (cursor != null) {
          cursor.moveToFirst();
          if (cursor.isAfterLast() == false) {
            // Index 1 is GroupUri because the projection puts _id first.
            groupUri = cursor.getString(1);
          }
        }
      } catch (Exception e) {
        SciLog.e("EAB_EabGroupTable", "getGroupUri get Exception" + e.getMessage());
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    return groupUri;
  }

  /**
   * Unlike getGroupUri, groupUri is bound without a null check; any exception from the query is
   * logged and null is returned.
   */
  protected static String getGroupName(String groupUri) {
    String groupName = null;
    String[] projection = new String[] { "_id",
                                         "GroupName" };
    String selection = "GroupUri=?";
    String[] selectionArgs = new String[] { groupUri };
    Cursor cursor = null;
    try {
      cursor = queryRows(projection, selection, selectionArgs);

      if (cursor != null) {
        cursor.moveToFirst();
        if (cursor.isAfterLast() == false) {
          groupName = cursor.getString(1);
        }
      }
    } catch (Exception e) {
      SciLog.e("EAB_EabGroupTable", "getGroupName get Exception" + e.getMessage());
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return groupName;
  }

  /**
   * Sets the new name and etag on every row whose GroupName equals updGroupName; GroupUri and
   * MemberCount stay as they were, and 0 is returned whether or not a row matched.
   */
  protected static int renameGroup(String updGroupName, String groupName, String etag) {
    ContentValues args = new ContentValues();
    String whereClause = "GroupName=?";
    String[] whereArgs = new String[] { updGroupName };
    args.put("GroupName", groupName);
    args.put("Etag", etag);
    updateRows(args, whereClause, whereArgs);

    return 0;
  }

  /**
   * New rows start with a stored MemberCount of 0; the method returns 0 regardless of the insert's
   * outcome.
   */
  protected static int addGroup(String groupName, String groupUri, String etag) {
    ContentValues args = new ContentValues();
    args.put("GroupName", groupName);
    args.put("GroupUri", groupUri);
    args.put("Etag", etag);
    args.put("MemberCount", 0);
    insertRow(args);

    return 0;
  }

  /**
   * Removes every row with this name; EabManager's in-memory count for the group is not touched
   * here.
   */
  protected static int deleteGroup(String groupName) {
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    String whereClause = "GroupName=?";
    String[] whereArgs = new String[] { groupName };
    db.delete("EabGroupTable", whereClause, whereArgs);

    return 0;
  }

  /**
   * Same null and partial-list behaviour as getGroupList; index 1 is GroupName.
   */
  protected static List getGroupNameList() {
    Cursor cursor = null;
    List group_list = null;
    try {
      cursor = rawQuery("SELECT _id,GroupName FROM EabGroupTable");
      if (cursor != null) {
        group_list = new ArrayList();
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
          group_list.add(cursor.getString(1));
          cursor.moveToNext();
        }
      }
    } catch (Exception e) {
      SciLog.e("EAB_EabGroupTable", "getGroupNameList get Exception" + e.getMessage());
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return group_list;
  }

  /**
   * Writes only the stored MemberCount column, which getGroupList does not read; the count it
   * reports lives in EabManager.
   */
  protected static int setMemberCount(String groupName, int memberCount) {
    ContentValues args = new ContentValues();
    String whereClause = "GroupName=?";
    String[] whereArgs = new String[] { groupName };
    args.put("MemberCount", memberCount);
    updateRows(args, whereClause, whereArgs);

    return 0;
  }

  /**
   * True when at least one row carries the name; a failed query leaves the result false.
   */
  protected static boolean isGroupExist(String groupName) {
    boolean ret = false;
    Cursor cursor = null;
    String[] projection = new String[] { "_id",
                                         "GroupUri" };
    String selection = "GroupName=?";
    String[] selectionArgs = new String[] { groupName };

    try {
      cursor = queryRows(projection, selection, selectionArgs);
      if (cursor != null) {
        if (cursor.getCount() > 0) ret = true;
      }

    } catch (Exception ex) {
      SciLog.e("EAB_EabGroupTable", "isGroupExist get Exception" + ex.getMessage());
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return ret;
  }
}
