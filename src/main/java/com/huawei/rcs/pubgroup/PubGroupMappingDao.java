/*
 * Stores group membership rows in PubGroupMappingTable, one row per GroupUri and ContactUri pair.
 * Like PubGroupDao, it uses a static dbHelper that init or setDatabaseHelper must set before any
 * query. EntryInfo fields map to columns: the label is ContactUri, enabled is IsOwner, and the
 * description is MyDisplayName. PubGroupDatabaseHelper.displayNameEnabled decides whether the
 * display name is read or written in most methods.
 */
package com.huawei.rcs.pubgroup;

import android.content.ContentValues;
import android.database.Cursor;

import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.List;

public final class PubGroupMappingDao {
    private static PubGroupMappingDao instance = null;
    /**
     * This is a separate field from PubGroupDao.dbHelper, so both DAOs must be initialised.
     */
    private static PubGroupDatabaseHelper dbHelper = null;

    private PubGroupMappingDao(PubGroupDatabaseHelper helper) {
        dbHelper = helper;
    }

    /**
     * Only the first call sets the helper; later calls have no effect.
     */
    protected static synchronized void init(PubGroupDatabaseHelper helper) {
        if (instance == null) {
            instance = new PubGroupMappingDao(helper);
        }
    }

    protected static void setDatabaseHelper(PubGroupDatabaseHelper helper) {
        dbHelper = helper;
    }

    private static void deleteMappingRows(String where, String[] whereArgs) {
        dbHelper.getWritableDatabase().delete("PubGroupMappingTable",
                where, whereArgs);
    }

    private static Cursor queryMappingRows(String[] columns, String where, String[] args) {
        return dbHelper.getWritableDatabase().query("PubGroupMappingTable",
                columns, where, args, null, null, null);
    }

    /**
     * Returns null only if the cursor is null; a group with no rows gives an empty list. Each row
     * becomes an EntryInfo.
     */
    protected static List getGroupMembers(String groupUri) {
        List members = null;
        String[] arr = null;
        // The projection length must match the flag, because the display name is read from index 3
        // only when the flag is set.
        if (true == PubGroupDatabaseHelper.displayNameEnabled) {
            arr =
                    new String[]{"ContactUri",
                            "IsOwner",
                            "Status",
                            "MyDisplayName"};
        } else {
            arr =
                    new String[]{"ContactUri",
                            "IsOwner",
                            "Status"};
        }
        Cursor cursor = null;
        try {
            cursor = queryMappingRows(arr,
                    "GroupUri=?", new String[]{groupUri});
            if (cursor != null) {
                members = new ArrayList();
                // assign members from query in
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    EntryInfo user = new EntryInfo();

                    String label = cursor.getString(0);
                    int pIsOwner = cursor.getInt(1);
                    int pStatus = cursor.getInt(2);
                    // Stays empty and is not set on the entry when the flag is off.
                    String myDisplayName = "";
                    if (true == PubGroupDatabaseHelper.displayNameEnabled) {
                        myDisplayName = cursor.getString(3);
                    }
                    boolean ownerFlag = false;
                    // IsOwner becomes true only when it is exactly 1, e.g. a stored 1 gives true
                    // and a stored 0 gives false.
                    if (pIsOwner == 1) {
                        ownerFlag = true;
                    }
                    user.setEnabled(ownerFlag);
                    user.setLabel(label);
                    user.setStatus(pStatus);
                    if (true == PubGroupDatabaseHelper.displayNameEnabled) {
                        user.setDescription(myDisplayName);
                    }
                    members.add(user);
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return members;
    }

    /**
     * Adds a row without checking for an existing one, so a repeated call creates a duplicate
     * pair. It always returns 0.
     */
    protected static int insertMember(String groupUri, EntryInfo member) {
        ContentValues values = new ContentValues();
        values.put("GroupUri", groupUri);
        values.put("ContactUri", member.getLabel());
        // A boolean put into ContentValues is stored by SQLite as 1 or 0, which is why the readers
        // compare IsOwner with 1.
        values.put("IsOwner", member.isEnabled());
        values.put("Status", member.getStatus());
        if (true == PubGroupDatabaseHelper.displayNameEnabled) {
            values.put("MyDisplayName", member.getDescription());
        }
        dbHelper.getWritableDatabase().insert("PubGroupMappingTable",
                null, values);
        return 0;
    }

    /**
     * Deletes every row for this group and contact, duplicates included.
     */
    protected static int removeMember(String groupUri, String contactUri) {
        PubGroupMappingDao.deleteMappingRows("GroupUri=? AND ContactUri=?",
                new String[]{groupUri, contactUri});
        return 0;
    }

    /**
     * Rewrites the row matching the group and the member's label. Because ContactUri is set from
     * the same label, the key stays unchanged. If no row matches, nothing is written.
     */
    protected static int updateMember(String groupUri, EntryInfo member) {

        ContentValues values = new ContentValues();
        values.put("GroupUri", groupUri);
        values.put("ContactUri", member.getLabel());
        values.put("IsOwner", member.isEnabled());
        values.put("Status", member.getStatus());
        if (true == PubGroupDatabaseHelper.displayNameEnabled) {
            values.put("MyDisplayName", member.getDescription());
            SciLog.i("updateMember : myDisplayName ", member.getDescription());
        }
        dbHelper.getWritableDatabase().update("PubGroupMappingTable",
                values,
                "GroupUri=? AND ContactUri=?",
                new String[]{groupUri, member.getLabel()});
        return 0;
    }

    /**
     * Deletes every membership row of the group, and returns 0 even when none exist.
     */
    protected static int deleteGroupMembers(String groupUri) {
        PubGroupMappingDao.deleteMappingRows(
                "GroupUri=?", new String[]{groupUri});
        return 0;
    }

    /**
     * True when one or more rows match the pair; a null cursor gives false.
     */
    protected static boolean isMember(String groupUri, String uri) {
        boolean hasMember = false;
        String[] projection =
                new String[]{"GroupUri",
                        "ContactUri"
                };

        Cursor cursor = null;
        try {
            cursor =
                    queryMappingRows(projection,
                            "GroupUri=? AND ContactUri=?",
                            new String[]{groupUri, uri});
            if (cursor != null) {
                int count = cursor.getCount();
                hasMember = count > 0;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return hasMember;
    }

    /**
     * Never returns null; when no row matches, it returns a new EntryInfo with default fields.
     */
    protected static EntryInfo getMemberInfo(String groupUri, String contactUri) {
        EntryInfo user = null;
        user = new EntryInfo();
        // MyDisplayName is always selected here, whatever the flag is, so this relies on the
        // version 2 schema.
        String[] projection =
                new String[]{
                        "ContactUri",
                        "IsOwner",
                        "Status",
                        "MyDisplayName"
                };

        Cursor cursor = null;
        try {
            cursor =
                    queryMappingRows(projection,
                            "GroupUri=? AND ContactUri=?",
                            new String[]{groupUri, contactUri});
            if (cursor != null) {
                cursor.moveToFirst();
                // If duplicate rows exist, each pass overwrites the same entry, so the last row
                // read wins.
                while (!cursor.isAfterLast()) {
                    // get the members column value
                    String label = cursor.getString(0);
                    int pIsOwner = cursor.getInt(1);
                    int pStatus = cursor.getInt(2);
                    String myDisplayName = cursor.getString(3);
                    boolean ownerFlag = false;
                    if (pIsOwner == 1) {
                        ownerFlag = true;
                    }
                    user.setEnabled(ownerFlag);
                    user.setLabel(label);
                    user.setStatus(pStatus);
                    user.setDescription(myDisplayName);
                    SciLog.i("getMemberInfoByGroupUriAndContactUri", "myDisplayName:"
                            + user.getDescription());
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return user;
    }
}
