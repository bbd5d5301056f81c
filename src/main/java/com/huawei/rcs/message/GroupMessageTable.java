/*
 * Static helpers that read and write rows under the group message content URI through a
 * ContentResolver, and that also look up members and groups in ChatMemberTable and ChatGroupStore.
 * Insert and update methods build their rows with buildValues, which formats the address through
 * MessageDao.formatAddress; ordinary group rows get chat_type 2 and mass rows get chat_type 3.
 * Readers select a row by _id with queryByMsgId or by global_id with queryByGlobalMsgId, and
 * readMessage turns the current row into a GroupMessage. Every method that opens its own cursor
 * closes it in a finally block, and the lookup methods catch exceptions, log them and return a
 * default such as 0, -1, null or an empty collection. Several methods use the shared
 * MessageDao.contentResolver instead of a resolver argument, so that field must be set before they
 * are called.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.utils.PhoneNumbers;
import com.huawei.rcs.utils.log.Logger;
import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMessageTable {
    /**
     * Shared logger for the debug, info and error traces that the methods below write;
     * updateAllTransferingFileStatus logs through SciLog instead.
     */
    private static Logger log = Logger.getLogger(GroupMessageTable.class
            .getName());

    /**
     * Every message query, insert, update and delete in this class targets this URI, which is the
     * provider's base URI plus "chatgroupmessage". deleteByThreadId appends "thread/<id>" to it.
     * The field is public and not final, so reassigning it changes the target of all these
     * methods.
     */
    public static Uri contentUri = Uri.withAppendedPath(
            MessageProvider.baseUri, "chatgroupmessage");

    final static Integer[] chatTypes = { 101, 103, 105, 107, 111 };

    /**
     * The "*" projection returns every column of the row. readMessage depends on this because it
     * looks up some twenty columns by name.
     */
    static final String[] allColumns = { "*" };

    /**
     * query from groupmessage table by message id
     *
     * @param msgId original message ID
     */
    public static Cursor queryByMsgId(ContentResolver resolver, long msgId) {
        // msgId is written into the WHERE clause as a quoted literal: msgId 42 gives _id='42'. The
        // cursor is returned open, so the caller must close it, as every caller in this class does
        // in a finally block.
        String clause = "_id" + "=" + "'" + msgId + "'";
        return resolver.query(contentUri, allColumns, clause, null, null);
    }

    /**
     * insert non-massmessage chatgroupmessage
     */
    public static Uri insertGroupMessage(ContentResolver resolver,
            long threadId, int type, String address, int read, int status,
            String body, String globalId, int error_code, String meta_data,
            String global_date, int file_mode, String contributionId,
            String replyToContributionId, String replyTo, String reffered_by,
            int service_kind, int backup_id) {
        // Builds a chat_type 2 row with date set to the current time in milliseconds and
        // error_code written as 0; the other arguments go to buildValues as given. The URI the
        // provider returns is passed back unchanged, and addDraftMessage reads the new row id from
        // its last path segment.
        ContentValues values = buildValues(2, threadId,
                type, address, System.currentTimeMillis(), read, status, body,
                globalId, 0, meta_data, global_date, file_mode, contributionId,
                replyToContributionId, replyTo, reffered_by, service_kind, backup_id);
        log.logDebug("addGroupMessageEntry threadId=" + threadId + " address = "
                + address + " globalmsgid = " + globalId);
        return resolver.insert(contentUri, values);
    }

    /**
     * update cloud chat
     *
     * @param msgId original message ID
     */
    public static int updateCloudGroupMessage(ContentResolver resolver,
            long threadId, int type, String address, long date, int read,
            int status, String body, String globalId, int error_code,
            String meta_data, String global_date, int file_mode,
            String contributionId, String replyToContributionId,
            String replyTo, String reffered_by, long msgId, int service_kind) {
        // Selects the single target row by its quoted _id, in the same form that queryByMsgId
        // uses.
        String clause = "_id" + "=" + "'" + msgId + "'";
        // These values are fixed: chat_type 2, type 4, read 1, error_code 0, file_mode 0,
        // backup_id 0, and null for the contribution, reply and referrer fields. buildValues skips
        // a null contribution_id, reply_to_contribution_id or reply_to, so those stored columns
        // keep their values. It always writes reffered_by_uri, so that column becomes null.
        ContentValues values = buildValues(2, threadId,
                4, address, date, 1,
                status, body, globalId, 0, meta_data, global_date, 0, null,
                null, null, null, service_kind, 0);
        log.logDebug("updateCloudGroupMessageEntry threadId=" + threadId
                + " address = " + address + " globalmsgid = " + globalId
                 + " serviceKind = " + service_kind);
        // Returns the number of rows the provider reports as changed, which is 0 when no row has
        // that _id.
        return resolver.update(contentUri, values, clause, null);
    }

    /**
     * build values
     */
    private static ContentValues buildValues(int chatType, long threadId,
            int type, String address, long date, int read, int status,
            String body, String globalId, int error_code, String meta_data,
            String global_date, int file_mode, String contributionId,
            String replyToContributionId, String replyTo, String reffered_by,
            int service_kind, int backup_id) {
        // Shared by both insert methods and the two full-row update methods. chatType goes to the
        // chat_type column, and every other argument maps to the column of the same meaning.
        ContentValues values = new ContentValues();
        // The address column stores the formatted value from MessageDao.formatAddress, while the
        // callers' debug lines print the raw address they were given.
        String number = MessageDao.formatAddress(address);

        values.put("thread_id", Long.valueOf(threadId));
        values.put("type", Integer.valueOf(type));
        values.put("address", number);
        values.put("date", Long.valueOf(date));
        values.put("global_date", global_date);
        values.put("read", Integer.valueOf(read));
        values.put("status", Integer.valueOf(status));
        values.put("global_id", globalId);
        values.put("body", body);
        values.put("error_code", Integer.valueOf(error_code));
        values.put("meta_data", meta_data);
        values.put("file_mode", file_mode);
        values.put("chat_type", chatType);
        values.put("service_kind", service_kind);
        values.put("backup_id", backup_id);
        // A null contribution_id, reply_to_contribution_id or reply_to is left out of the values
        // instead of being stored as null. An update therefore keeps the current column value, and
        // an insert leaves the column to the provider.
        if (null != contributionId) {
            values.put("contribution_id", contributionId);
        }
        if (null != replyToContributionId) {
            values.put("reply_to_contribution_id",
                    replyToContributionId);
        }
        if (null != replyTo) {
            values.put("reply_to", replyTo);
        }
        // Unlike the three fields above, reffered_by_uri is put even when it is null. An update
        // that passes null clears it.
        values.put("reffered_by_uri", reffered_by);
        return values;
    }

    /**
     * Rewrites one row, selected by _id, as a mass-message row with chat_type 3, and returns the
     * number of rows changed.
     */
    public static int updateMassMessageEntry(ContentResolver resolver,
            long threadId, int type, String address, long date, int read,
            int status, String body, String globalId, int error_code,
            String meta_data, String global_date, int file_mode,
            String contributionId, String replyToContributionId,
            String replyTo, long msgId, int service_kind) {
        String clause = "_id" + "=" + "'" + msgId + "'";
        // The values are fixed at type 4, read 1, error_code 0, file_mode 0 and backup_id 0, and
        // reffered_by_uri is written as null. Contribution and reply fields pass through, so a
        // null one keeps the stored value.
        ContentValues values = buildValues(3,
                threadId, 4, address, date,
                1, status, body, globalId, 0, meta_data,
                global_date, 0, contributionId, replyToContributionId, replyTo,
                null, service_kind, 0);
        log.logDebug("addMassMessageEntry threadId=" + threadId
                + " address = " + address + "globalmsgid = " + globalId
                + " chattype:" + 3
                + " serviceKind = " + service_kind);
        return resolver.update(contentUri, values, clause, null);
    }

    /**
     * Inserts a chat_type 3 row using the caller's type, date and file_mode. read is set to 1,
     * error_code to 0, backup_id to 0 and reffered_by_uri to null. The method returns the new
     * row's URI from the provider.
     */
    public static Uri insertMassMessageEntry(ContentResolver resolver,
            long threadId, int type, String address, long date, int read,
            int status, String body, String globalId, int error_code,
            String meta_data, String global_date, int file_mode,
            String contributionId, String replyToContributionId,
            String replyTo, int service_kind) {
        ContentValues values = buildValues(3,
                threadId, type, address, date, 1, status, body,
                globalId, 0, meta_data, global_date, file_mode, contributionId,
                replyToContributionId, replyTo, null, service_kind, 0);
        log.logDebug("addMassMessageEntry threadId=" + threadId
                + " address = " + address + "globalmsgid = " + globalId
                + " chattype:" + 3);
        return resolver.insert(contentUri, values);
    }

    /**
     * Update message date time
     */
    public static int updateDateTime(ContentResolver resolver, long msgId,
            long date) {
        // Only the date column changes. The returned count is 0 when no row has that _id.
        String where = "_id" + "=" + "'" + msgId + "'";
        ContentValues values = new ContentValues(1);
        values.put("date", date);
        int count = resolver.update(contentUri, values, where, null);
        log.logDebug("udpateGroupMessageDateTime msgId=" + msgId + " count = "
                + count);
        return count;
    }

    /**
     * Update message global message id
     */
    public static int updateGlobalMsgId(ContentResolver resolver, long msgId,
            String globalMsgId) {
        // Sets global_id, the column that queryByGlobalMsgId and getMessageByGlobalMsgId later
        // match on.
        String where = "_id" + "=" + "'" + msgId + "'";
        ContentValues values = new ContentValues(1);
        values.put("global_id", globalMsgId);
        log.logDebug("updateGlobalMsgId msgId=" + msgId + " globalMsgId = "
                + globalMsgId);
        return resolver.update(contentUri, values, where, null);
    }

    public static int updateMassGlobalMsgBody(ContentResolver resolver,
            long msgId, String body) {
        // Replaces only the body column of the row with this _id and returns the number of rows
        // changed.
        String where = "_id" + "=" + "'" + msgId + "'";
        ContentValues values = new ContentValues(1);
        values.put("body", body);
        log.logDebug("updateMassGlobalMsgId msgId=" + msgId + "body = " + body);
        return resolver.update(contentUri, values, where, null);
    }

    /**
     * Returns the stored service_kind of the row. The result is 0 when the row is missing, the
     * cursor is null or reading it throws, so a failed lookup looks the same as a stored 0.
     */
    public static int getServiceKindByMsgId(ContentResolver resolver, long msgId) {
        Cursor cursor = null;
        int service_kind = 0;
        try {
            cursor = queryByMsgId(resolver, msgId);
            // Only the first matching row is read; any further rows are ignored.
            if (cursor != null && cursor.moveToFirst()) {
                log.logDebug("getGroupServiceKindByMsgId msgId=" + msgId);

                int iServiceKind = cursor
                        .getColumnIndex("service_kind");

                log.logDebug("getGroupServiceKindByMsgId iServiceKind="
                        + iServiceKind);

                service_kind = cursor.getInt(iServiceKind);
                log.logDebug("getGroupServiceKindByMsgId serviceKind="
                        + service_kind);
            }
        } catch (Exception e) {
            log.logError("getMassThreadIdByMsgId exception.");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return service_kind;
    }

    /**
     * Update message status of group message, unless its current status is
     * one that the new status must not replace.
     *
     * @return effected count
     */
    public static int updateMessageStatus(ContentResolver resolver,
            long msgId, int status) {
        // The WHERE clause starts as _id='<msgId>'. The switch below adds a status guard that
        // depends on the new status, so that certain stored statuses are never overwritten.
        StringBuffer buffer = new StringBuffer();
        buffer.append("_id").append("='").append(msgId)
                .append("'");
        ContentValues values = new ContentValues();
        values.put("status", status);
        int count = 0;

        // A new status of 0, 1 or 5 is applied only if the stored status is not 3. A new status of
        // 2, 3, 4 or 6 is applied only if the stored status is neither 4 nor 3. Example: msgId 7
        // with status 2 gives _id='7' and status not in (4,3). Any other status matches no case,
        // so no update is sent and 0 is returned.
        switch (status) {
        case 0:
        case 1:
        case 5:

            buffer.append(" and ").append("status");
            buffer.append(" not in (3" + ")");
            count = resolver.update(contentUri, values, buffer.toString(),
                    null);
            break;
        case 2:
        case 3:
        case 4:
        case 6:
            buffer.append(" and ").append("status");
            buffer.append(" not in (").append(4)
                    .append(",").append(3).append(")");
            count = resolver.update(contentUri, values, buffer.toString(),
                    null);
            break;
        }
        log.logDebug("udpateGroupMessageStatus msgId=" + msgId + " status="
                + status + " count=" + count);
        return count;
    }

    /**
     * Deletes through the thread sub-path with no selection: threadId 12 gives
     * .../chatgroupmessage/thread/12. Which rows go is decided by the provider's handling of that
     * path, and the provider's delete count is returned.
     */
    public static int deleteByThreadId(ContentResolver resolver, long threadId) {
        Uri lookupUri = Uri.withAppendedPath(contentUri, "thread/"
                + threadId);
        return resolver.delete(lookupUri, null, null);
    }

    public static int deleteByMsgId(ContentResolver resolver, long msgId) {
        // Deletes at most the rows whose _id equals msgId, using the same quoted form as
        // queryByMsgId, and returns the provider's count.
        String clause = "_id" + "=" + "'" + msgId + "'";
        return resolver.delete(contentUri, clause, null);
    }

    /**
     * Mark all messages read in the group for chat
     *
     * @return true if any message was updated
     */
    public static boolean markAllMessagesRead(long threadId) {
        // Uses the shared MessageDao.contentResolver. Only rows in the thread that still have
        // read='0' are touched, so the result is false when every message was already read or the
        // thread has no rows.
        String where = "thread_id" + "='" + threadId + "'"
                + " AND " + "read" + "='"
                + 0 + "'";
        ContentValues values = new ContentValues(1);
        values.put("read", 1);
        int count = MessageDao.contentResolver.update(contentUri, values,
                where, null);
        log.logDebug("markAllMessageStatusAsRead count = " + count);
        return count > 0;
    }

    /**
     * Mark a sending message failed
     */
    public static boolean markSendingMessageFailed(ContentResolver resolver,
            long msgId) {
        try {
            // Changes the row's status to 4 only when its current status is 0, so a row in any
            // other state is left as it is. Any exception is logged at debug level and reported as
            // false.
            String where = "_id" + "=" + "'" + msgId + "'"
                    + " AND " + "status" + "=" + "'"
                    + 0 + "'";

            log.logDebug("markSendingMessageStatusAsFailed where = " + where);
            ContentValues values = new ContentValues(1);
            // 4 is the same value that the thread-wide, all-row and outbox variants below write.
            values.put("status", 4);
            int count = resolver.update(contentUri, values, where, null);
            log.logDebug("markSendingMessageStatusAsFailed msgId=" + msgId
                    + " count=" + count);
            return (count > 0);
        } catch (Exception e) {
            log.logDebug("markSendingMessageStatusAsFailed caught exception"
                    + e.getMessage());
        }
        return false;
    }

    /**
     * Mark all sending messages of the thread failed
     */
    public static boolean markThreadSendingFailed(ContentResolver resolver,
            long threadId) {
        // Applies the same change from status 0 to 4 to every row of the thread. Unlike the
        // single-row version, it does not catch exceptions, so a provider failure reaches the
        // caller.
        String where = "thread_id" + "='" + threadId + "'"
                + " AND " + "status" + "=" + "'"
                + 0 + "'";
        ContentValues values = new ContentValues(1);
        values.put("status", 4);
        int count = resolver.update(contentUri, values, where, null);
        log.logDebug("markAllSendingMessageStatusAsFailed count = " + count);
        return count > 0;
    }

    /**
     * Mark all sending messages failed in database
     */
    public static boolean markAllSendingFailed(ContentResolver resolver) {
        try {
            ContentValues values = new ContentValues(1);
            values.put("status", 4);
            // Across all threads, rows with status 0 or 5 become status 4. The result is true when
            // at least one row changed, and false when none did or the update threw.
            String where = "status" + "=" + "'"
                    + 0 + "'" + " OR "
                    + "status" + "=" + "'"
                    + 5 + "'";
            int count = resolver.update(contentUri, values, where, null);
            log.logDebug("All markAllSendingMessageStatusAsFailed count = "
                    + count);
            return count > 0;
        } catch (Exception e) {
            log.logError("markAllSendingMessageStatusAsFailed "
                    + e.toString());
        }
        return false;
    }

    /**
     * Mark sending outbox messages of the thread failed
     */
    public static boolean markOutboxSendingFailed(ContentResolver resolver,
            long threadId) {
        // The parentheses keep the OR between the two types inside the thread and status filter:
        // threadId 9 gives thread_id='9' AND (type='4' OR type='108') AND status='0'. Without
        // them, AND binds tighter than OR in SQL, and type 108 rows with status 0 from every
        // thread would match.
        String where = "thread_id" + "='" + threadId + "'"
                + " AND "
                + "("
                + "type" + "=" + "'"
                + 4 + "'" + " OR "
                + "type" + "=" + "'"
                + 108 + "'" + ")" + " AND "
                + "status" + "=" + "'"
                + 0 + "'";
        ContentValues values = new ContentValues(1);
        values.put("status", 4);
        int count = resolver.update(contentUri, values, where, null);
        log.logDebug("markAllOutboxSendingMessageStatusAsFailed count = "
                + count);
        return count > 0;
    }

    protected static int updateAllTransferingFileStatus(
            ContentResolver resolver, int status) {
        // Makes the same change from status 0 or 5 to 4 as markAllSendingFailed, but returns the
        // raw count instead of a boolean and does not catch exceptions. The value written is the
        // constant 4.
        ContentValues values = new ContentValues(1);
        values.put("status", 4);
        String where = "status" + " = '"
                + 0 + "'" + " OR "
                + "status" + " = '"
                + 5 + "'";

        int retCount = resolver.update(contentUri, values, where, null);
        SciLog.i("GroupMessageTable", "updateAllTransferingFileStatus status : "
                + 4 + " count : " + retCount);

        return retCount;
    }

    public static boolean markOperateAsRead(ContentResolver resolver,
            long msgId, int operate_code) {
        // Writes the caller's operate_code to one row and returns true if a row matched.
        // readMessage reads this column back as operateCode.
        String where = "_id" + "=" + "'" + msgId + "'";
        ContentValues values = new ContentValues(1);
        values.put("operate_code", operate_code);
        int count = resolver.update(contentUri, values, where, null);
        log.logDebug("markMessageOprateAsOpRead msgId=" + msgId + " count="
                + count);
        return (count > 0);
    }

    /**
     * Looks the string up with ChatGroupStore.queryByName on the shared resolver and returns
     * thread_id from the first row. It returns 0 when nothing matches or the lookup throws.
     * getMemberCountByName uses it to turn a group name into a thread id.
     */
    public static long getThreadIdByGlobalMsgId(String globalMsgId) {
        Cursor cursor = null;
        long id = 0;
        try {
            cursor = ChatGroupStore.queryByName(
                    MessageDao.contentResolver, globalMsgId);
            if (cursor != null && cursor.moveToFirst()) {
                id = cursor.getLong(cursor
                        .getColumnIndex("thread_id"));
            }
        } catch (Exception e) {
            log.logError(
                    "content://rcs.messaging.example/chatgroup caught exception = "
                            + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return id;
    }

    /**
     * Same shape as getThreadIdByGlobalMsgId, but it matches through
     * ChatGroupStore.queryByChatUri. It also returns 0 when nothing matches or an exception is
     * caught.
     */
    public static long getThreadIdByGlobalMsgIdAlt(String globalMsgId) {
        Cursor cursor = null;
        long id = 0;
        try {
            cursor = ChatGroupStore.queryByChatUri(
                    MessageDao.contentResolver, globalMsgId);
            if (cursor != null && cursor.moveToFirst()) {
                id = cursor.getLong(cursor
                        .getColumnIndex("thread_id"));
            }
        } catch (Exception e) {
            log.logError(
                    "content://rcs.messaging.example/chatgroup caught exception = "
                            + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return id;
    }

    /**
     * Get message from cursor
     *
     * @return GroupMessage object
     */
    private static GroupMessage readMessage(Context context, Cursor cursor) {
        // Reads the row the cursor is positioned on and does not move the cursor itself, so
        // callers must position it first; both callers call moveToFirst. A null cursor gives null.
        if (cursor == null) {
            return null;
        }

        // Column indexes are resolved by name, so the query must include every column listed here.
        // That is why both query helpers use the "*" projection.
        final int iType = cursor.getColumnIndex("type");
        final int iMsgId = cursor.getColumnIndex("_id");
        final int iCid = cursor.getColumnIndex("thread_id");
        final int iMsgAdd = cursor.getColumnIndex("address");
        final int iBody = cursor.getColumnIndex("body");
        final int iRead = cursor.getColumnIndex("read");
        final int iStatus = cursor.getColumnIndex("status");
        final int iDateTime = cursor.getColumnIndex("date");
        final int iOprateCode = cursor
                .getColumnIndex("operate_code");
        final int iErrorCode = cursor
                .getColumnIndex("error_code");
        final int iMetaData = cursor
                .getColumnIndex("meta_data");
        final int iGlobalId = cursor
                .getColumnIndex("global_id");
        final int iGlobalDate = cursor
                .getColumnIndex("global_date");
        final int iContributionId = cursor
                .getColumnIndex("contribution_id");

        final int iReplyToContributionId = cursor
                .getColumnIndex("reply_to_contribution_id");
        final int iReplyTo = cursor
                .getColumnIndex("reply_to");

        final int iRefferedByUri = cursor
                .getColumnIndex("reffered_by_uri");

        final int iServiceKind = cursor
                .getColumnIndex("service_kind");
        final int iChatType = cursor
                .getColumnIndex("chat_type");

        long msgId = cursor.getLong(iMsgId);
        int msgType = cursor.getInt(iType);
        long cid = cursor.getLong(iCid);
        // The address column is passed as the group id and the body column as imDisplayName, in
        // the order the GroupMessage constructor below takes them.
        String groupId = cursor.getString(iMsgAdd);
        String imDisplayName = cursor.getString(iBody);
        int msgRead = cursor.getInt(iRead);
        int msgStatus = cursor.getInt(iStatus);
        long dateTime = cursor.getLong(iDateTime);
        int operateCode = cursor.getInt(iOprateCode);
        int errorCode = cursor.getInt(iErrorCode);
        String metaData = cursor.getString(iMetaData);
        String globalId = cursor.getString(iGlobalId);
        String globalDate = cursor.getString(iGlobalDate);
        String contributionId = cursor.getString(iContributionId);
        String replyToContributionId = cursor
                .getString(iReplyToContributionId);
        String replyTo = cursor.getString(iReplyTo);
        String refferedByUri = cursor.getString(iRefferedByUri);
        int serviceKind = cursor.getInt(iServiceKind);
        int chatType = cursor.getInt(iChatType);

        // The constructor receives sixteen values. The contribution, reply and referrer fields are
        // then set through setters, and a null read from the cursor is passed on as null.
        GroupMessage message = new GroupMessage(context, msgId, cid, groupId,
                imDisplayName, msgRead, msgType, dateTime, msgStatus,
                operateCode, errorCode, metaData, globalId, globalDate,
                serviceKind, chatType);
        message.setContributionId(contributionId);
        message.setReplyToContributionId(replyToContributionId);
        message.setReplyTo(replyTo);
        message.setRefferedByUri(refferedByUri);
        return message;
    }

    /**
     * Returns the members of one chat group
     *
     * @return list of ChatMemberInfo
     */
    protected static List getGroupMembers(Context context, long threadId,
            int count) {
        // Builds one ChatMemberInfo per member row of the thread, in cursor order. The result is
        // an empty list when the thread has no members or the query fails. The count argument
        // appears only in the final log line.
        List list = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = ChatMemberTable.queryByThread(context
                    .getContentResolver(), threadId);
            if (cursor != null && cursor.moveToFirst()) {
                final int idIdx = cursor.getColumnIndex("_id");
                final int iThreadId = cursor
                        .getColumnIndex("thread_id");
                final int iNickname = cursor
                        .getColumnIndex("nickname");
                final int iRcsId = cursor
                        .getColumnIndex("rcs_id");
                final int iRole = cursor.getColumnIndex("role");
                final int iStatus = cursor
                        .getColumnIndex("status");
                do {

                    long lid = cursor.getLong(idIdx);
                    long thread_id = cursor.getLong(iThreadId);
                    String nickname = cursor.getString(iNickname);

                    String db_address = cursor.getString(iRcsId);
                    // rcs_id is normalized with PhoneNumbers.normalizeNumber before it becomes the
                    // member's address, and the raw database value is logged next to it for
                    // comparison.
                    String address = PhoneNumbers.normalizeNumber(db_address);

                    log
                            .logDebug("getGroupMemberListByThreadId number = "
                                    + address + " db_address = " + db_address);

                    int role = cursor.getInt(iRole);
                    int status = cursor.getInt(iStatus);

                    // The member gets the context, row id, thread id, normalized address,
                    // nickname, role and status in that order.
                    ChatMemberInfo memberInfo = new ChatMemberInfo(context, lid,
                            thread_id, address, nickname, role, status);
                    list.add(memberInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            log.logError("content://rcs.messaging.example/chatgroupmessage caught exception = "
                            + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        log.logDebug("getGroupMemberListByThreadId threadId = " + threadId
                + "limit = " + count);
        return list;
    }

    /**
     * Returns all group members's number of one chat group
     *
     * @return list of string
     */
    public static List getMemberNumbers(long groupThreadId) {
        // Collects the raw rcs_id values of the thread's members from the shared resolver, without
        // normalizing them. Null or empty values are skipped, so the list can be shorter than the
        // member count.
        ArrayList numbers = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = ChatMemberTable.queryByThread(
                    MessageDao.contentResolver, groupThreadId);
            if (cursor != null && cursor.moveToFirst()) {
                final int idIdx = cursor
                        .getColumnIndex("rcs_id");
                do {
                    String rcs_number = cursor.getString(idIdx);
                    if (!TextUtils.isEmpty(rcs_number)) {
                        numbers.add(rcs_number);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            log.logError("getGroupMemberNumbers() content://rcs.messaging.example/chatgroupmessage caught exception = "
                            + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return numbers;
    }

    /**
     * Returns the members of one chat group keyed by their URI
     *
     * @return HashMap of ChatMemberInfo
     */
    public static HashMap getMemberMapByThreadId(ContentResolver resolver,
            long threadId) {
        // Keys each member by NumberUtils.getUri of its rcs_id, while the member object keeps the
        // raw rcs_id as its RCS URI. If two rows give the same key, the later row replaces the
        // earlier one. The map is empty when there are no rows or an error occurs.
        HashMap list = new HashMap();
        Cursor cursor = null;
        try {
            cursor = ChatMemberTable.queryByThread(resolver, threadId);
            if (cursor != null && cursor.moveToFirst()) {
                final int idIdx = cursor.getColumnIndex("_id");
                final int iRcsId = cursor
                        .getColumnIndex("rcs_id");
                final int iStatus = cursor
                        .getColumnIndex("status");
                final int iNickname = cursor
                        .getColumnIndex("nickname");
                do {
                    long id = cursor.getLong(idIdx);
                    int status = cursor.getInt(iStatus);
                    // Uses the no-argument ChatMemberInfo and fills only the record id, status,
                    // RCS URI and nickname. Thread id and role are not read here.
                    ChatMemberInfo groupMemberInfo = new ChatMemberInfo();
                    groupMemberInfo.setRecordId(id);
                    groupMemberInfo.setStatus(status);
                    String addr = cursor.getString(iRcsId);
                    String address = NumberUtils.getUri(addr);
                    groupMemberInfo.setRcsUri(addr);
                    String nickname = cursor.getString(iNickname);
                    groupMemberInfo.setNickname(nickname);
                    log.logDebug("getGroupMemberHashByThreadId addr = "
                            + addr + " getOnlyUri address = " + address);
                    list.put(address, groupMemberInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            log.logError("content://rcs.messaging.example/chatgroupmessage caught exception = "
                            + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        log.logDebug("getGroupMemberHashByThreadId threadId = " + threadId);
        return list;
    }
    /**
     * get group memeber count, counting one more than the stored members
     * @param groupName groupName
     */
    public static int getMemberCountByName(String groupName) {
        Cursor cursor = null;
        ContentResolver resolver = MessageDao.contentResolver;
        int count = 0;
        // The group name is first resolved to a thread id. If that fails the id is 0, and the
        // count query below runs for thread_id '0'.
        long threadId = GroupMessageTable.getThreadIdByGlobalMsgId(groupName);
        try {
            // A COUNT(*) projection makes the provider return one row whose first column is the
            // number of member rows in the thread.
            String[] projection = new String[] { "COUNT(*)" };
            String selection = "thread_id" + "=" + "'"
                    + threadId + "'";

            cursor = MessageDao.contentResolver.query(
                    ChatMemberTable.CONTENT_URI, projection, selection, null,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            log.logError("content://rcs.messaging.example/chatgroupmessage caught exception = "
                            + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        log.logDebug("getGroupMemberCount groupName = " + groupName
                + "groupThreadId = " + threadId + "count = " + count);
        // The returned value is the stored member count plus one: a thread with 3 member rows
        // gives 4, and a failed or empty query gives 1.
        count++;
        return count;
    }
    /**
     * add draft message
     * @param threadId groupthreadid
     * @param draft string
     */
    public static void addDraftMessage(long threadId, String draft) {
        // A threadId of 0 is treated as no thread, and nothing is written.
        if (0 != threadId) {
            ContentResolver resolver = MessageDao.contentResolver;
            // Removing the old type 3 rows first means each call leaves exactly one draft row from
            // this method for the thread. getDraftByThreadId reads only the first match.
            deleteDraftByThreadId(threadId);
            resolver = MessageDao.contentResolver;
            long date = System.currentTimeMillis();
            // The draft is stored as type 3 with an empty address, read 1, status -1 and the text
            // as body. insertGroupMessage adds chat_type 2 and the current time as date.
            Uri msgUri = GroupMessageTable.insertGroupMessage(resolver,
                    threadId, 3, "", 1, -1,
                    draft, "", 0, "", "", 0, null, null, null, null, 0, 0);
            // The new row id is parsed from the last path segment of the returned URI, and it is
            // only used in the log line below.
            long msgId = Long.parseLong(msgUri.getLastPathSegment());
            log.logDebug("addGroupDraftMessage threadId = " + threadId
                    + " msgId = " + msgId);
        }
    }

    /**
     * delete group draft
     *
     * @param threadId
     *            long group thread id
     */
    public static void deleteDraftByThreadId(long threadId) {
        // Removes every type 3 row of the thread, which is the type addDraftMessage writes. The
        // shared resolver is used and the deleted count is not returned.
        String where = "thread_id" + "=" + "'" + threadId
                + "'" + " AND " + "type" + "="
                + "'" + 3 + "'";
        MessageDao.contentResolver.delete(contentUri, where, null);
    }

    /**
     * get draft of the group thread as a message
     *
     * @param threadId
     */
    public static TextMessage getDraftByThreadId(long threadId) {
        Cursor cursor = null;
        TextMessage message = null;
        try {
            String[] projection = new String[] { "*" };
            // Uses the same thread and type 3 filter as deleteDraftByThreadId. Only the first row
            // becomes a message, and the result is null when there is no draft or the query
            // throws.
            String where = "thread_id" + "=" + "'" + threadId
                    + "'" + " AND " + "type" + "="
                    + "'" + 3 + "'";

            cursor = MessageDao.contentResolver.query(contentUri, projection,
                    where, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                final String body = cursor.getString(cursor
                        .getColumnIndex("body"));
                final String address = cursor
                        .getString(cursor
                                .getColumnIndex("address"));

                final long _id = cursor.getLong(cursor.getColumnIndex(
                        "_id"));
                // The TextMessage is built from the row's _id, address and body plus the fixed
                // values shown. Its type is then set to 2 and its thread id to the one asked for.
                message = new TextMessage(_id, true, new Address2(address),
                        "", "", body, 2);
                message.setType(2);
                message.setThreadId(threadId);
                log.logDebug(" getDraftByConversationId body = " + body);
            }
        } catch (Exception e) {
            log.logError("content://rcs.messaging.example/chatgroupmessage caught exception = "
                            + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return message;
    }

    /**
     * Returns thread id of messages retreived by its original message id
     *
     * @return thread id or -1
     * @param originalMsgId
     *            original message id
     */
    public static long getThreadIdByMsgId(Context context, long originalMsgId) {
        Cursor cursor = null;
        // -1 is the not-found value here, unlike the 0 returned by getThreadIdByGlobalMsgId. It is
        // also returned when an exception is caught.
        long groupThreadId = -1;
        try {
            cursor = queryByMsgId(context.getContentResolver(), originalMsgId);
            if (cursor != null && cursor.moveToFirst()) {
                int indexThreadId = cursor
                        .getColumnIndex("thread_id");

                groupThreadId = cursor.getLong(indexThreadId);

            }
        } catch (Exception e) {
            log.logError("getGroupThreadIdByMsgId exception.");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return groupThreadId;
    }

    /**
     * query from groupmessage table by global message id
     */
    public static Cursor queryByGlobalMsgId(ContentResolver resolver,
            String globalMsgId) {
        // The global id is bound as a selection argument, so it is compared as text and not
        // spliced into the SQL. A null globalMsgId becomes the text "null" through String.valueOf.
        // The cursor is left open for the caller to close.
        String clause = "global_id" + "=?";
        return resolver.query(contentUri, allColumns, clause,
                new String[] { String.valueOf(globalMsgId) }, null);
    }

    /**
     * Returns a message by its message id in group message database
     * @param originalMsgId db id
     */
    public static GroupMessage getMessageByMsgId(Context context,
            long originalMsgId) {
        Cursor cursor = null;
        GroupMessage message = null;
        try {
            cursor = queryByMsgId(context.getContentResolver(), originalMsgId);
            // On success the message is returned from inside try, and the finally block still
            // closes the cursor first. The debug line below is therefore written only when the
            // result is null.
            if (cursor != null && cursor.moveToFirst()) {
                message = readMessage(context, cursor);
                return message;
            }
        } catch (Exception e) {
            log.logError("content://rcs.messaging.example/chatgroupmessage caught exception = "
                            + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        log.logDebug("getGroupMessageByMsgId msgId = " + originalMsgId);
        return message;
    }

    /**
     * get the message date time by msgId
     *
     * @param originalMsgId
     *            db id
     */
    public static Long getDateByMsgId(Context context, long originalMsgId) {
        Cursor cursor = null;
        // Returns the row's date as a boxed Long. The result is 0 when no row matches or the read
        // throws, and the cursor is closed in either case.
        Long date = 0L;
        try {
            cursor = queryByMsgId(context.getContentResolver(), originalMsgId);
            if (cursor != null && cursor.moveToFirst()) {
                final int iDate = cursor
                        .getColumnIndex("date");
                date = cursor.getLong(iDate);
            }
        } catch (Exception e) {
            log.logError("getGroupDateTimeMessageByMsgId exception = " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        log.logDebug("getGroupDateTimeMessageByMsgId msgId = " + originalMsgId);
        return date;
    }

    /**
     * Returns the date of the latest message the thread
     *
     * @param threadId
     *            the target thread
     * @return date of the message or -1L when no message found
     */
    protected static long getLatestDateByThreadId(Context context, long threadId) {
        Cursor cursor = null;
        try {
            // The thread id is not quoted here, and the sort string carries "limit 1", so at most
            // the row with the highest _id comes back. Its date is returned, which belongs to the
            // newest row by id and is not necessarily the largest date. The result is -1L when the
            // thread has no rows.
            cursor = context.getContentResolver().query(contentUri,
                    allColumns,
                    "thread_id" + "=" + threadId, null,
                    "_id DESC limit 1");
            if (cursor != null && cursor.moveToFirst()) {
                final int iDate = cursor
                        .getColumnIndex("date");
                final long date = cursor.getLong(iDate);
                return date;
            }
        } catch (Exception e) {
            log.logError("content://rcs.messaging.example/chatgroupmessage caught exception = "
                            + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1L;
    }

    /**
     * Returns a message by its global message id in group message database
     * @param globalmsgId global message id
     */
    public static GroupMessage getMessageByGlobalMsgId(Context context,
            String globalmsgId) {
        Cursor cursor = null;
        GroupMessage message = null;
        try {
            // If several rows share the global id, only the first one the provider returns is
            // mapped by readMessage. The result is null when none match or an exception is caught.
            cursor = queryByGlobalMsgId(context.getContentResolver(),
                    globalmsgId);
            if (cursor != null && cursor.moveToFirst()) {
                message = readMessage(context, cursor);
            }
        } catch (Exception e) {
            log
                    .logError("content://rcs.messaging.example/chatgroupmessage caught exception = "
                            + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return message;
    }

    /**
     * Returns the rcs_id of the group member with the given address
     */
    protected static String getRcsIdByAddress(long threadId, String address) {
        Cursor cursor = null;
        String rcsId = null;
        try {
            // Returns the rcs_id from the first member row that
            // ChatMemberTable.queryByThreadAndAddress finds for this thread and address. The
            // result is null when none matches or the query fails, and it is logged at info level
            // either way.
            cursor = ChatMemberTable.queryByThreadAndAddress(
                    MessageDao.contentResolver, threadId, address);
            if (cursor != null && cursor.moveToFirst()) {
                rcsId = cursor.getString(cursor
                        .getColumnIndex("rcs_id"));
            }
        } catch (Exception e) {
            log.logError("getGroupMemberbyAddress() caught exception = " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        log.logInfo("getGroupMemberbyAddress() address = " + rcsId);
        return rcsId;
    }

}
