/*
 * Stores public-group records in PubGroupTable and sends a local broadcast when a group row is
 * inserted or updated. Every method is static and goes through the shared dbHelper, so init or
 * setDatabaseHelper must run before any other call, or dbHelper is still null. Writes that
 * broadcast also need PubGroupApi.getContext() to return a usable context. Member lists are stored
 * by PubGroupMappingDao: saveGroup pushes each member into it, and getGroupInfo reads the members
 * back from it. Each PublicGroup field goes into a fixed column, and the column names do not match
 * the getter names.
 */
package com.huawei.rcs.pubgroup;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PubGroupDao {
    /**
     * Holds the single instance created by init; it only stops init from running twice, since
     * every method is static and reads dbHelper directly.
     */
    private static PubGroupDao instance = null;
    /**
     * Shared by every static method; the constructor and setDatabaseHelper both assign it, and the
     * last one called wins.
     */
    private static PubGroupDatabaseHelper dbHelper = null;

    private PubGroupDao(PubGroupDatabaseHelper helper) {
        dbHelper = helper;
    }

    /**
     * Only the first call builds the instance and stores its helper; later calls leave dbHelper as
     * it is, so use setDatabaseHelper to swap it.
     */
    protected static synchronized void init(PubGroupDatabaseHelper helper) {
        if (instance == null) {
            instance = new PubGroupDao(helper);
        }
    }

    /**
     * Replaces the helper for all later calls, even after init, because the constructor writes
     * this same static field.
     */
    protected static void setDatabaseHelper(PubGroupDatabaseHelper helper) {
        dbHelper = helper;
    }

    /**
     * Applies the update and then broadcasts EVENT_DB_CHANGED_GROUP_INFO_UPDATE with whatever name
     * and URI the values carry. The broadcast is sent even when the where clause matches no row.
     */
    private static void updateGroupRow(ContentValues values, String where, String[] whereArgs) {
        dbHelper.getWritableDatabase().update("PubGroupTable",
                values, where, whereArgs);
        // Extras are null when a key is absent; an update that only sets Description sends both
        // PARAM_PUBGROUP_GROUP_ID and PARAM_PUBGROUP_GROUP_NAME as null.
        Object groupName = values.get("GroupName");
        String eGroupName = null;
        if (groupName != null) {
            eGroupName = (String) groupName;
        }
        Object groupUri = values.get("GroupUri");
        String eGroupUri = null;
        if (groupUri != null) {
            eGroupUri = (String) groupUri;
        }
        Intent intent = new Intent("EVENT_DB_CHANGED_GROUP_INFO_UPDATE");
        intent.putExtra("PARAM_PUBGROUP_GROUP_ID", eGroupUri);
        intent.putExtra("PARAM_PUBGROUP_GROUP_NAME", eGroupName);
        LocalBroadcastManager.getInstance(PubGroupApi.getContext()).sendBroadcast(intent);
    }

    /**
     * Runs a plain selection on PubGroupTable with no grouping or ordering, so the row order is
     * whatever SQLite returns.
     */
    private static Cursor queryGroupRows(String[] columns, String where, String[] args) {
        return dbHelper.getWritableDatabase().query("PubGroupTable",
                columns, where, args, null, null, null);
    }

    /**
     * Returns null only if the cursor is null; a table with no rows gives an empty list. The
     * column order in the SELECT must match the getString/getInt indexes below.
     */
    protected static List getAllGroups() {
        String sqlAllGroups = "SELECT GroupUri,GroupUrl,GroupName,GroupNumber,Description,Bulletin,Administrator,EstablishDate,PermitType,Etag FROM PubGroupTable";

        Cursor cursor = dbHelper.getWritableDatabase().
                rawQuery(sqlAllGroups, null);

        List ret = null;
        if (cursor != null) {
            try {
                ret = new ArrayList();
                // On an empty cursor moveToFirst leaves isAfterLast true, so the loop body never
                // runs.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    PublicGroup group = new PublicGroup();
                    String pUri = cursor.getString(0);
                    String pUrl = cursor.getString(1);
                    String pName = cursor.getString(2);
                    String pNumber = cursor.getString(3);
                    String pDesc = cursor.getString(4);
                    String pBul = cursor.getString(5);
                    String pAdmin = cursor.getString(6);
                    String pEstabDate = cursor.getString(7);
                    int pPermit = cursor.getInt(8);
                    String pETag = cursor.getString(9);
                    // Columns map back to setters by the same pairing insertGroup uses, e.g.
                    // GroupNumber becomes the owner URI and Administrator becomes the avatar URL.
                    group.setGroupId(pUri);
                    group.setInviteCode(pUrl);
                    group.setGroupName(pName);
                    group.setOwnerUri(pNumber);
                    group.setDescription(pDesc);
                    group.setBulletin(pBul);
                    group.setAvatarUrl(pAdmin);
                    group.setExtraInfo(pEstabDate);
                    group.setPermitType(pPermit);
                    group.setInviteInfo(pETag);
                    ret.add(group);
                    cursor.moveToNext();
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return ret;
    }

    /**
     * Returns the GroupUrl of the first row whose GroupUri matches, or null when no row matches or
     * the cursor is null.
     */
    protected static String getGroupUrl(String eGroupUri) {
        String s = null;
        Cursor cursor = queryGroupRows(new String[]{"GroupUrl"},
                "GroupUri=?", new String[]{eGroupUri});
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                if (!cursor.isAfterLast()) {
                    s = cursor.getString(0);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return s;
    }

    /**
     * Writes a new row and broadcasts EVENT_DB_CHANGED_GROUP_INFO_INSERT; it always returns 0,
     * whatever insert reports.
     */
    protected static int insertGroup(PublicGroup group, String groupUrl) {
        ContentValues values = new ContentValues();
        // Column pairing: GroupUrl holds the groupUrl argument, GroupNumber the owner URI,
        // Administrator the avatar URL, EstablishDate the extra info, and Etag the invite info.
        values.put("GroupUri", group.getGroupId());
        values.put("GroupUrl", groupUrl);
        values.put("GroupName", group.getGroupName());
        values.put("GroupNumber", group.getOwnerUri());
        values.put("Description", group.getDescription());
        values.put("Bulletin", group.getBulletin());
        values.put("Administrator", group.getAvatarUrl());
        values.put("EstablishDate", group.getExtraInfo());
        values.put("PermitType", group.getPermitType());
        values.put("Etag", group.getInviteInfo());
        // GroupUri has no unique constraint in the schema, so inserting the same group twice
        // leaves two rows.
        dbHelper.getWritableDatabase().insert("PubGroupTable", null,
                values);
        Intent intent = new Intent("EVENT_DB_CHANGED_GROUP_INFO_INSERT");
        intent.putExtra("PARAM_PUBGROUP_GROUP_ID", group.getGroupId());
        intent.putExtra("PARAM_PUBGROUP_GROUP_NAME", group.getGroupName());
        LocalBroadcastManager.getInstance(PubGroupApi.getContext()).sendBroadcast(intent);
        return 0;
    }

    /**
     * The values carry GroupName but not GroupUri, so the broadcast from updateGroupRow has a null
     * ID. The intent below carries both the URI and the name.
     */
    protected static int updateGroupName(String eGroupUri, String eGroupName) {
        ContentValues values = new ContentValues();
        values.put("GroupName", eGroupName);
        PubGroupDao.updateGroupRow(values,
                "GroupUri=?", new String[]{eGroupUri});
        Intent intent = new Intent("EVENT_DB_CHANGED_GROUP_INFO_UPDATE");
        intent.putExtra("PARAM_PUBGROUP_GROUP_ID", eGroupUri);
        intent.putExtra("PARAM_PUBGROUP_GROUP_NAME", eGroupName);
        LocalBroadcastManager.getInstance(PubGroupApi.getContext()).sendBroadcast(intent);
        return 0;
    }

    /**
     * Each single-column updater below changes only its column in the rows matching groupUri and
     * always returns 0.
     */
    protected static int updateGroupDescription(String groupUri, String desc) {
        ContentValues values = new ContentValues();
        values.put("Description", desc);
        PubGroupDao.updateGroupRow(values,
                "GroupUri=?", new String[]{groupUri});
        return 0;
    }

    protected static int updateGroupBulletin(String groupUri, String bulletin) {
        ContentValues values = new ContentValues();
        values.put("Bulletin", bulletin);
        PubGroupDao.updateGroupRow(values,
                "GroupUri=?", new String[]{groupUri});
        return 0;
    }

    protected static int updateGroupPermitType(String groupUri, int permitType) {
        ContentValues values = new ContentValues();
        // PermitType is an INTEGER column, so the value is stored as a number, unlike the text
        // columns.
        values.put("PermitType", permitType);
        PubGroupDao.updateGroupRow(values,
                "GroupUri=?", new String[]{groupUri});
        return 0;
    }

    protected static int updateGroupAdministrator(String eGroupId, String newAdm) {

        ContentValues values = new ContentValues();
        values.put("Administrator", newAdm);
        PubGroupDao.updateGroupRow(values, "GroupUri=?",
                new String[]{eGroupId});
        return 0;
    }

    /**
     * Only updates an existing row; if no row has this GroupUri, nothing is written to
     * PubGroupTable, yet the broadcast is still sent.
     */
    protected static int saveGroup(PublicGroup group, String groupUrl) {
        String groupUri = group.getGroupId();

        ContentValues values = new ContentValues();
        values.put("GroupUri", group.getGroupId());
        values.put("GroupUrl", groupUrl);
        values.put("GroupName", group.getGroupName());
        values.put("GroupNumber", group.getOwnerUri());
        values.put("Description", group.getDescription());
        values.put("Bulletin", group.getBulletin());
        values.put("Administrator", group.getAvatarUrl());
        values.put("EstablishDate", group.getExtraInfo());
        values.put("PermitType", group.getPermitType());
        values.put("Etag", group.getInviteInfo());
        PubGroupDao
                .updateGroupRow(values, "GroupUri=?",
                        new String[]{groupUri});

        // update the lists of entries(members) in members database
        List newList = group.getMembers();
        // A null member list leaves the mapping table alone. updateMember changes only mapping
        // rows that already exist, so new members here are not added.
        if (newList != null) {
            EntryInfo entry;
            Iterator it = newList.iterator();
            while (it.hasNext()) {
                entry = (EntryInfo) it.next();
                PubGroupMappingDao.updateMember(groupUri, entry);
            }
        }

        return 0;
    }

    /**
     * Returns null for a null URI. Otherwise it returns a PublicGroup whenever the cursor is
     * non-null, with empty fields if no row matches, plus its members from PubGroupMappingDao.
     */
    protected static PublicGroup getGroupInfo(String groupUri) {
        PublicGroup group = null;
        if (null == groupUri) {
            SciLog.e("SA_GROUP_DB", "getPubGroupInfo groupId is null!");
            return null;
        }
        // GroupUrl and Etag are not selected, so the invite code and invite info of the result are
        // never set here.
        String[] projection = new String[]{
                "GroupUri",
                "GroupName",
                "GroupNumber",
                "Description",
                "Bulletin",
                "Administrator",
                "EstablishDate",
                "PermitType",
        };

        Cursor cursor = null;
        try {
            cursor = queryGroupRows(projection,
                    "GroupUri=?", new String[]{groupUri});
            if (cursor != null) {
                group = new PublicGroup();
                cursor.moveToFirst();
                if (!cursor.isAfterLast()) {
                    String pUri = cursor.getString(0);
                    String pName = cursor.getString(1);
                    String pNumber = cursor.getString(2);
                    String pDesc = cursor.getString(3);
                    String pBul = cursor.getString(4);
                    String pAdmin = cursor.getString(5);
                    String pEstabDate = cursor.getString(6);
                    int pPermit = cursor.getInt(7);
                    group.setGroupId(pUri);
                    group.setGroupName(pName);
                    group.setOwnerUri(pNumber);
                    group.setDescription(pDesc);
                    group.setBulletin(pBul);
                    group.setAvatarUrl(pAdmin);
                    group.setExtraInfo(pEstabDate);
                    group.setPermitType(pPermit);
                }

                // query for the entry list from the member group
                group.setMembers(PubGroupMappingDao.getGroupMembers(groupUri));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return group;
    }

    /**
     * Deletes only from PubGroupTable; member rows stay until
     * PubGroupMappingDao.deleteGroupMembers is called. It returns 0 in every case, including a
     * null URI.
     */
    protected static int deleteGroup(String groupUri) {
        if (null == groupUri) {
            SciLog.e("SA_GROUP_DB", "deleteGroup groupId is null!");
            return 0;
        }
        dbHelper.getWritableDatabase().delete("PubGroupTable",
                "GroupUri=?", new String[]{groupUri});
        return 0;
    }

    /**
     * Returns true when at least one row has this GroupUri. It returns false for a null URI, no
     * match, or any exception during the query.
     */
    public static boolean isGroupExist(String eGroupUri) {
        boolean exist = false;
        if (null == eGroupUri) {
            SciLog.e("SA_GROUP_DB", "isGroupExist groupId is null!");
            return false;
        }

        Cursor cur = null;
        String[] projection = new String[]{"GroupName"};
        try {
            cur = queryGroupRows(projection,
                    "GroupUri=?", new String[]{eGroupUri});
            if (cur != null && cur.getCount() > 0) {
                exist = true;
            }
        } catch (Exception e) {
            SciLog.e("SA_GROUP_DB", "isGroupExist catch exception" + e.getMessage());
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return exist;
    }

    /**
     * Reverse lookup of getGroupUrl: returns the GroupUri of the first row whose GroupUrl matches,
     * or null.
     */
    protected static String getGroupUriByUrl(String eGroupUrl) {
        String s = null;
        Cursor cursor = queryGroupRows(new String[]{"GroupUri"},
                "GroupUrl=?", new String[]{eGroupUrl});

        if (cursor != null) {
            try {
                cursor.moveToFirst();
                if (!cursor.isAfterLast()) {
                    s = cursor.getString(0);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return s;
    }
}
