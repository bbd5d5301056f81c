/*
 * Builds the conversation list for the messaging screen and deletes conversations, all through the
 * shared resolver held in ContentProviderHolder. Single conversations come from raw SQL over the
 * sms table, grouped by thread_id. Group (chat_type 2) and mass (chat_type 3) conversations come
 * from GroupMessageTable, grouped the same way, and chat group entries add placeholder entries.
 * getMessageConversationList merges these, sorts them, puts the top conversations listed by
 * TopConversations in front, writes folder paths from ChatManager's folder map into the bodies,
 * and trims the result to minCount. Lookups in ContentProviderHolder are preceded by
 * ensureInitialized.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.utils.ContactUtil;
import com.huawei.rcs.utils.log.Logger;
import com.huawei.sci.SciIm;
import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConversationTable {
    static Logger log = Logger.getLogger("IM_ConversationTable");

    /**
     * Deletes the extension rows for one thread through SmsExtTable and logs how many rows were
     * removed.
     */
    static void deleteMessageExtensions(Context context, long conversationId) {
        int count = SmsExtTable.deleteByThreadId(ContentProviderHolder.resolver, conversationId);
        log.logDebug("Delete message extension information: conversation Id = " + conversationId + ", number of rows = " + count);
    }

    /**
     * Deletes only the file-transfer rows of this thread whose chat type is 1; rows with other
     * chat types stay.
     */
    static void deleteFileTransferConversation(Context context, long conversationId) {
        int count = FileTransferTable.deleteByThreadIdAndChatType(ContentProviderHolder.resolver, conversationId, 1);
        log.logDebug("Delete file transfer conversation: conversation Id = " + conversationId + ", number of rows = " + count);
    }

    /**
     * Reads the thread's address, clears the IM record and folder mapping for it, deletes every
     * sms row of the thread, then queues a DeleteConversationTask. It returns the number of sms
     * rows deleted, or 0 if the delete throws before returning.
     */
    public static int deleteConversation(Context context, long conversationId) {
        ContentResolver resolver = ContentProviderHolder.resolver;
        String selection = "thread_id='" + conversationId + "'";
        Cursor cursor = null;
        String address = null;
        try {
            // Every column of every sms row in the thread is queried, but only the address of the
            // first row is read.
            cursor = resolver.query(SmsMessageInserter.smsUri, null, selection, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                address = cursor.getString(cursor.getColumnIndex("address"));
            }
        } catch (Exception e) {
            log.logError("getAddressByConversationId exception.");
            address = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs whatever the address is, including null when the thread had no sms rows.
        SciIm.imClearRecord(address);
        // The folder key is the URI form from NumberUtils.getUri. fillWithFolder looks up single
        // conversations by the same key, so the two must stay in step.
        if (!TextUtils.isEmpty(address)) {
            String onlyUri = NumberUtils.getUri(address);
            ChatManager.removeFolderByConvKey(onlyUri);
            SciLog.i("IM_ConversationTable", "deleteConversation romoveFolder address : " + address + " onlyUri : " + onlyUri);
        }
        int count = 0;
        try {
            count = resolver.delete(SmsMessageInserter.smsUri, " thread_id = " + conversationId, null);
            // Each call creates its own single-thread executor. Calling shutdown right after
            // submit lets the queued task finish and then ends the thread. The caller does not
            // wait, so the returned count covers only the sms rows, not the task's work.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new DeleteConversationTask(conversationId, null));
            executor.shutdown();
        } catch (Exception e) {
            log.logError("deleteConversation exception = " + e);
        }
        log.logDebug("Delete conversation, ID = " + conversationId + " (" + count + " rows)");
        return count;
    }

    /**
     * ensureInitialized must run before hasConversationRecord reads the holder's data.
     */
    protected static boolean hasConversation(long conversationId) {
        ContentProviderHolder.ensureInitialized();
        return ContentProviderHolder.hasConversationRecord(conversationId);
    }

    /**
     * Returns group conversations only, built from the saved group infos. Top groups load first,
     * then all the others with no row limit (minCount 0), and ConversationComparator sets the
     * final order. When getSavedGroupInfos returns null, the result is an empty list.
     */
    protected static List getTopConversationList(int minCount) {
        List<Conversation> topGroupList = new ArrayList(0);
        Set<Long> topIds_group = TopConversations.getTopConversationIds(1);
        // Joins the ids into an SQL IN list. For example, {5, 9} becomes "5,9". An empty set gives
        // null, so no thread filter is added.
        String topgroupIdStr = topIds_group.isEmpty() ? null : TextUtils.join(",", topIds_group);
        HashMap<Long, ChatGroupInfo2> groupInfos = ChatGroupStore.getSavedGroupInfos();
        if (groupInfos != null) {
            if (!TextUtils.isEmpty(topgroupIdStr)) {
                loadGroupConversations(topGroupList, topgroupIdStr, true, 0, groupInfos);
            }
            // When there are no top ids, topgroupIdStr is null, no NOT IN clause is added, and
            // this pass loads every group thread.
            loadGroupConversations(topGroupList, topgroupIdStr, false, 0, groupInfos);
        }
        if (!topGroupList.isEmpty()) {
            Collections.sort(topGroupList, new ConversationComparator());
        }
        return topGroupList;
    }

    /**
     * Builds the main list in five loads: non-top single threads, non-top groups, mass
     * conversations, and chat group entries are merged and sorted with TimestampDescComparator.
     * Top groups and top singles are then sorted with SortKeyComparator and inserted at index 0.
     * minCount of 0 or below means no limit. A negative value cannot reach the ArrayList
     * constructor here without it throwing.
     */
    protected static List getMessageConversationList(int minCount) {
        Cursor cursor = null;
        long beginTime = System.currentTimeMillis();
        List<Conversation> topSingleList;
        List<Conversation> conversationList = new ArrayList(minCount);
        Set<Long> topIds_single = TopConversations.getTopConversationIds(0);
        String topsingleIdStr = topIds_single.isEmpty() ? null : TextUtils.join(",", topIds_single);
        // Both branches use the same filter. The else branch also excludes the top single thread
        // ids, which are loaded separately further down.
        if (TextUtils.isEmpty(topsingleIdStr)) {
            StringBuilder sbSql = new StringBuilder();
            // Keeps sms threads that have a non-empty address and a positive thread_id and that do
            // not match a row with type 1 in the threads table.
            sbSql.append("address").append(" is not null and ").append("address").append(" != '' and ").append("thread_id").append(" not in (select _id from threads where type = 1) and ").append("thread_id").append(" > 0");
            loadMessageConversations(conversationList, sbSql.toString());
            // fillMessageConversation adds only ConversationInfo objects, and the list is empty
            // before this load, so the cast holds for every entry.
            for (Conversation conversationInfo : conversationList) {
                ((ConversationInfo) conversationInfo).setNormalizedAddress(ContentProviderHolder.formatAddress(conversationInfo.getAddress()));
            }
        } else {
            StringBuilder sbSql = new StringBuilder();
            sbSql.append("address").append(" is not null and ").append("address").append(" != '' and ").append("thread_id").append(" not in (select _id from threads where type = 1) and ").append("thread_id").append(" > 0 and ").append(" ").append("thread_id").append(" not in (").append(topsingleIdStr).append(")");
            loadMessageConversations(conversationList, sbSql.toString());
            for (Conversation conversationInfo : conversationList) {
                ((ConversationInfo) conversationInfo).setNormalizedAddress(ContentProviderHolder.formatAddress(conversationInfo.getAddress()));
            }
        }
        Set<Long> topIds_group = TopConversations.getTopConversationIds(1);
        String topgroupIdStr = topIds_group.isEmpty() ? null : TextUtils.join(",", topIds_group);
        // Uses the displayed group infos, while getTopConversationList uses the saved ones. The
        // same map is reused below for the top groups.
        HashMap<Long, ChatGroupInfo2> groupInfos = ChatGroupStore.getDisplayedGroupInfos();
        if (groupInfos != null) {
            SciLog.i("IM_ConversationTable", "getConversationList groupInfos is not empty");
            // Top groups are excluded here through NOT IN and added at the front later. LIMIT
            // minCount applies to this query alone.
            loadGroupConversations(conversationList, topgroupIdStr, false, minCount, groupInfos);
        }
        Cursor massCursor = null;
        try {
            StringBuilder groupMsgSelection = new StringBuilder(100);
            // Mass rows are those with chat_type 3 whose type is not 200. The two values are bound
            // to the ? placeholders in order.
            groupMsgSelection.append("type").append("<>?  AND ").append("chat_type").append("=?");
            String[] groupMsgSelectionArgs = {"200", "3"};
            // The selection text itself carries the GROUP BY, ORDER BY and LIMIT clauses, so the
            // query yields one row per thread, newest _id first.
            groupMsgSelection.append(") GROUP BY ").append("thread_id");
            groupMsgSelection.append(" ORDER BY ").append("_id");
            groupMsgSelection.append(" DESC");
            if (minCount > 0) {
                groupMsgSelection.append(" LIMIT ").append(minCount);
            }
            groupMsgSelection.append("--");
            SciLog.d("IM_ConversationTable", "where = " + groupMsgSelection.toString());
            // With count(*), sum and max(_id) in one grouped SQLite query, the plain columns take
            // their values from the row with the largest _id. Each thread's row therefore shows
            // its latest message, together with its total and unread counts.
            massCursor = ContentProviderHolder.resolver.query(GroupMessageTable.contentUri, new String[]{"_id", "thread_id", "address", "body", "read", "type", "status", "count(*) as RowCount", "sum(read = 0) as unreadSize", "date", "global_id", "chat_type", "global_date", "operate_code", " max(_id)"}, groupMsgSelection.toString(), groupMsgSelectionArgs, null);
            if (massCursor != null) {
                fillMassConversation(massCursor, conversationList);
            } else {
                SciLog.e("IM_ConversationTable", "GroupMessageTable.CONTENT_URI query failed!");
            }
        } catch (Exception e) {
            log.logError("getMassCoversationList caught exception = " + e.getMessage());
        } finally {
            if (massCursor != null) {
                massCursor.close();
            }
        }
        try {
            // Every chat group entry becomes a NullConversation, with no filtering against the
            // conversations already loaded.
            cursor = ChatGroupStore.queryByChatType(ContentProviderHolder.resolver, null);
            if (cursor != null && cursor.moveToFirst()) {
                fillChatGroupEntries(cursor, conversationList);
            }
        } catch (Exception e) {
            log.logErrorWithCause("getChatGroupEntryGlobalGroupId", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!conversationList.isEmpty()) {
            // The merged non-top list is sorted before the top entries are inserted, so this sort
            // never moves top entries out of the front.
            Collections.sort(conversationList, new TimestampDescComparator());
        }
        log.logDebug("getTopConversationList() topIds_single:" + topsingleIdStr + ",topIds_group:" + topgroupIdStr);
        topSingleList = new ArrayList();
        // Top groups load only when there are top group ids and the displayed group infos exist.
        if (!(TextUtils.isEmpty(topgroupIdStr) || groupInfos == null)) {
            loadGroupConversations(topSingleList, topgroupIdStr, true, 0, groupInfos);
        }
        if (!TextUtils.isEmpty(topsingleIdStr)) {
            StringBuilder topsql = new StringBuilder();
            // The top single query drops the threads-type and thread_id > 0 conditions that the
            // non-top query uses. It keeps only the non-empty address check and the id list.
            topsql.append("address").append(" is not null and ").append("address").append(" != '' and ").append("thread_id").append(" in (").append(topsingleIdStr).append(")");
            loadMessageConversations(topSingleList, topsql.toString());
        }
        if (!topSingleList.isEmpty()) {
            // Top entries are sorted among themselves by SortKeyComparator and inserted at index
            // 0. For example, 2 top entries plus 30 others give 32 entries, with the 2 top entries
            // first.
            Collections.sort(topSingleList, new SortKeyComparator());
        }
        if (!topSingleList.isEmpty()) {
            conversationList.addAll(0, topSingleList);
        }
        long endTime = System.currentTimeMillis();
        SciLog.i("IM_ConversationTable", "getMessageConversationList() limit: " + minCount + ", useTime : " + (endTime - beginTime));
        SciLog.i("IM_ConversationTable", "getMessageConversationList() conversationList size : " + conversationList.size());
        // Folder paths are applied after the merge, so top entries get them as well.
        fillWithFolder(conversationList);
        // Trims the final list. For example, minCount 20 with 25 entries returns subList(0, 20), a
        // view backed by conversationList, and top entries count toward the 20. Single
        // conversations are queried with no LIMIT, so the list can be longer than minCount before
        // this step.
        if (minCount <= 0 || conversationList.size() <= minCount) {
            return conversationList;
        }
        return conversationList.subList(0, minCount);
    }

    /**
     * Does nothing when the list is null or ChatManager's folder map is empty. Otherwise it
     * overwrites the body of every type 1 or type 2 entry with that entry's folder path, or with
     * null when the entry has no folder. Entries of other types are left as they are.
     */
    private static void fillWithFolder(List list) {
        if (list == null) {
            SciLog.e("IM_ConversationTable", "fillWithFolder conversationList is null");
        } else if (ChatManager.getConvFolderMap().size() == 0) {
            SciLog.i("IM_ConversationTable", "fillWithFolder convFolderList is empty");
        } else {
            String onlyUri;
            StringHolder holder;
            String folderPath;
            for (Object item : list) {
                Conversation convInfo = (Conversation) item;
                // Single conversations are keyed by the URI form of their address. Group
                // conversations are keyed by their global group id.
                if (convInfo.getConversationType() == 1) {
                    onlyUri = NumberUtils.getUri(convInfo.getAddress());
                    holder = ChatManager.getFolderByConvKey(onlyUri);
                    if (holder != null) {
                        folderPath = holder.text;
                    } else {
                        folderPath = null;
                    }
                    SciLog.i("IM_ConversationTable", "fillWithFolder messageConv onlyUri : " + onlyUri + " folderPath : " + folderPath);
                    convInfo.setBody(folderPath);
                } else if (convInfo.getConversationType() == 2) {
                    GroupConversation groupConv = (GroupConversation) convInfo;
                    onlyUri = groupConv.getGlobalGroupId();
                    holder = ChatManager.getFolderByConvKey(onlyUri);
                    if (holder != null) {
                        folderPath = holder.text;
                    } else {
                        folderPath = null;
                    }
                    SciLog.i("IM_ConversationTable", "fillWithFolder groupConv globalGrpId : " + onlyUri + " folderPath : " + folderPath);
                    groupConv.setBody(folderPath);
                }
            }
        }
    }

    /**
     * Loads one group message by _id and wraps it in the GroupConversation of its thread. It
     * returns null when no row matches, when the thread has no group entry, or on any exception.
     */
    protected static GroupConversation getMessageByMessageId(long messageId) {
        GroupConversation groupConversation = null;
        Cursor cursor = null;
        try {
            List<BaseMessage> messages = new ArrayList(2);
            cursor = ContentProviderHolder.resolver.query(GroupMessageTable.contentUri, new String[]{"*"}, "_id=" + messageId, null, null);
            ContentProviderHolder.fillMessages(messages, cursor);
            if (!messages.isEmpty()) {
                BaseMessage gotMessage = (BaseMessage) messages.get(0);
                // Moves the cursor back to the first row before reading thread_id, wherever
                // fillMessages left it. That row is the same one that produced gotMessage.
                cursor.moveToFirst();
                groupConversation = getGroupConversation(cursor.getLong(cursor.getColumnIndex("thread_id")), gotMessage);
            }
        } catch (Exception e) {
            log.logErrorWithCause("getMessageByMessageId", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return groupConversation;
    }

    /**
     * Returns null when the thread has no chat group entry. Otherwise it counts the thread's
     * messages and unread messages, counts its member rows plus one (for example, 4 rows give 5),
     * and copies the group entry's fields into a new GroupConversation.
     */
    protected static GroupConversation getGroupConversation(long conversationId, BaseMessage gotMessage) {
        Cursor conversationCursor = null;
        Cursor memberCountCursor = null;
        GroupConversation conversation = null;
        try {
            ChatGroupInfo2 chatGroupEntry = ChatGroupStore.getGroupChatByThreadId(conversationId);
            if (chatGroupEntry == null) {
                log.logError("getGroupConversation chatGroupEntry is null");
                return null;
            }
            // One aggregate row over the whole thread. For example, 10 messages with 3 unread give
            // a count of 10 and an unread total of 3.
            conversationCursor = ContentProviderHolder.resolver.query(GroupMessageTable.contentUri, new String[]{"count(*) as RowCount", "sum(read=0) as unreadSize"}, "thread_id=" + conversationId, null, null);
            int count = 0;
            int unread = 0;
            if (conversationCursor.moveToFirst()) {
                count = conversationCursor.getInt(conversationCursor.getColumnIndex("RowCount"));
                unread = conversationCursor.getInt(conversationCursor.getColumnIndex("unreadSize"));
            }
            memberCountCursor = ContentProviderHolder.resolver.query(ChatMemberTable.CONTENT_URI, new String[]{"count(*) as RowCount"}, "thread_id=" + conversationId, null, null);
            int membercount = 0;
            if (memberCountCursor.moveToFirst()) {
                membercount = memberCountCursor.getInt(conversationCursor.getColumnIndex("RowCount"));
                membercount++;
            }
            conversation = new GroupConversation(chatGroupEntry.getName(), chatGroupEntry.getGroupAlias(), chatGroupEntry.getOwnerUri(), chatGroupEntry.getGroupUri(), gotMessage, count, unread, conversationId, chatGroupEntry.getStatus(), chatGroupEntry.getMemberRole(), chatGroupEntry.getFlags(), chatGroupEntry.getVersion());
            // As in fillGroupConversation, setMemberCount receives a member count, not the unread
            // total passed to the constructor.
            conversation.setMemberCount(membercount);
            conversation.setNickname(chatGroupEntry.getTopic());
            // Without a message, the address and server id keep the constructor's defaults.
            if (gotMessage != null) {
                conversation.setAddress(gotMessage.getContact().getNumber());
                conversation.setServerId(gotMessage.getDate());
            }
            conversation.setRemoteNumber(chatGroupEntry.getCreatorUri());
            conversation.setSubject(chatGroupEntry.getContactUri());
        } catch (Exception e) {
            log.logErrorWithCause("getGroupConversation", e);
        } finally {
            if (conversationCursor != null) {
                conversationCursor.close();
            }
            if (memberCountCursor != null) {
                memberCountCursor.close();
            }
        }
        return conversation;
    }

    /**
     * Resolves the address to a thread id through its normalized user part and loads that thread's
     * sms conversation. When nothing matches, it returns a new ConversationInfo that holds only
     * the thread id and an address: the given address if IM is enabled, otherwise the user part.
     */
    protected static ConversationInfo getConversation(String address) {
        String number = ContactUtil.getUserPart(ContentProviderHolder.normalizeAddress(address));
        long threadId = ContentProviderHolder.getThreadIdByNumber(number);
        StringBuilder selection = new StringBuilder();
        // Unlike the list queries, this query does not require a non-empty address or a positive
        // thread_id.
        selection.append("address").append(" is not null and ").append("thread_id").append(" = ").append(threadId).append(" and ").append("thread_id").append(" not in (select _id from threads where type = 1) ");
        List<Conversation> conversationList = new ArrayList(1);
        loadMessageConversations(conversationList, selection.toString());
        SciLog.d("IM_ConversationTable", "getConversation() number :" + number + ", address : " + address + ", threadId:" + threadId + ", isEmpty:" + conversationList.isEmpty());
        if (conversationList.isEmpty()) {
            ConversationInfo conversation = new ConversationInfo();
            if (MessagingManager.getInstance().isImEnabled()) {
                conversation.setAddress(address);
            } else {
                conversation.setAddress(number);
            }
            conversation.setThreadId(threadId);
            return conversation;
        }
        return (ConversationInfo) conversationList.get(0);
    }

    /**
     * Runs a full SELECT over sms through rawQueryUri. The caller's selection is wrapped in
     * parentheses, and results are grouped by thread_id. Each group becomes one ConversationInfo
     * appended to list. Failures are logged, and any entries added before the failure stay in the
     * list.
     */
    private static void loadMessageConversations(List list, String selection) {
        Cursor cursor = null;
        try {
            StringBuilder smsMsgQuery = new StringBuilder(200);
            smsMsgQuery.append("select ");
            smsMsgQuery.append("_id").append(",");
            smsMsgQuery.append("thread_id").append(",");
            smsMsgQuery.append("address").append(",");
            smsMsgQuery.append("body").append(",");
            smsMsgQuery.append("read").append(",");
            smsMsgQuery.append("type").append(",");
            // With max(date) in a grouped SQLite query, the plain columns take their values from
            // each thread's row with the latest date. With plain date and no max, SQLite picks the
            // row for each group itself.
            if (ChatConfig.getConfigBool("CFG_IS_SUPT_CMS_BACKUP") || ChatConfig.getConfigBool("CFG_GET_MESSAGES_ORDER_BY_DATETIME")) {
                smsMsgQuery.append("max(date) AS date,");
            } else {
                smsMsgQuery.append("date").append(",");
            }
            smsMsgQuery.append("service_center").append(",");
            smsMsgQuery.append("status").append(",");
            smsMsgQuery.append("count(*) as RowCount").append(",");
            smsMsgQuery.append("sum(read = 0) as unreadSize");
            // The parentheses keep any OR inside the caller's selection from escaping the where
            // clause once GROUP BY follows.
            smsMsgQuery.append(" from sms").append(" where (").append(selection).append(") GROUP BY ").append("thread_id");
            StringBuilder simpleSelection = new StringBuilder();
            simpleSelection.append("getMessageCoversationList selection : ").append(smsMsgQuery.toString());
            SciLog.i("IM_ConversationTable", simpleSelection.toString());
            cursor = ContentProviderHolder.resolver.query(SmsMessageInserter.rawQueryUri, null, smsMsgQuery.toString(), null, null);
            if (cursor != null) {
                fillMessageConversation(cursor, list);
            } else {
                SciLog.e("IM_ConversationTable", "SmsCONTENT_URI query failed!");
            }
        } catch (Exception e) {
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append("getMessageConversationList caught exception = ").append(e);
            log.logError(errorMessage.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Adds group conversations (chat_type 2, type not 200) to list. When topgroupIdStr is
     * non-empty, isTopGroup chooses IN or NOT IN. For example, "5,9" with false appends "AND
     * thread_id NOT IN (5,9)". An empty id string adds no thread filter whatever isTopGroup is, so
     * callers pass true only after checking the ids.
     */
    private static void loadGroupConversations(List list, String topgroupIdStr, boolean isTopGroup, int minCount, HashMap groupInfos) {
        Cursor cursor = null;
        try {
            StringBuilder msgSelection = new StringBuilder(100);
            msgSelection.append("type").append("<>?  AND ").append("chat_type").append("=?");
            String[] groupMsgSelectionArgs = {"200", "2"};
            if (!TextUtils.isEmpty(topgroupIdStr)) {
                msgSelection.append(" AND ").append("thread_id");
                if (!isTopGroup) {
                    msgSelection.append(" NOT");
                }
                msgSelection.append(" IN (").append(topgroupIdStr).append(")");
            }
            msgSelection.append(") GROUP BY ").append("thread_id");
            // Threads come out newest date first, and _id breaks ties between equal dates.
            msgSelection.append(" ORDER BY ").append("date");
            msgSelection.append(" DESC");
            msgSelection.append(", ").append("_id");
            msgSelection.append(" DESC");
            // LIMIT counts thread groups before fillGroupConversation drops threads missing from
            // groupInfos, so fewer than minCount entries can come back. A minCount of 0 or below
            // means no limit.
            if (minCount > 0) {
                msgSelection.append(" LIMIT ").append(minCount);
            }
            // Comments out whatever the provider appends after the selection.
            msgSelection.append("--");
            StringBuilder simpleSelection = new StringBuilder();
            simpleSelection.append("where = ").append(msgSelection.toString());
            SciLog.d("IM_ConversationTable", simpleSelection.toString());
            String[] projection;
            // With CMS backup enabled, max(date) picks each thread's row with the latest date.
            // Otherwise max(_id) picks the row with the highest id.
            if (ChatConfig.getConfigBool("CFG_IS_SUPT_CMS_BACKUP")) {
                projection = new String[]{"_id", "thread_id", "address", "body", "read", "type", "status", "count(*) as RowCount", "sum(read = 0) as unreadSize", "max(date) AS date", "global_id", "chat_type", "global_date", "operate_code"};
            } else {
                projection = new String[]{"_id", "thread_id", "address", "body", "read", "type", "status", "count(*) as RowCount", "sum(read = 0) as unreadSize", "date", "global_id", "chat_type", "global_date", "operate_code", " max(_id)"};
            }
            cursor = ContentProviderHolder.resolver.query(GroupMessageTable.contentUri, projection, msgSelection.toString(), groupMsgSelectionArgs, null);
            if (cursor != null) {
                fillGroupConversation(cursor, list, groupInfos);
            } else {
                SciLog.e("IM_ConversationTable", "GroupMessageTable.CONTENT_URI query failed!");
            }
        } catch (Exception e) {
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append("getMessageConversationList caught exception = ").append(e.getMessage());
            log.logError(errorMessage.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Turns each grouped sms row into a ConversationInfo whose message is the row's latest message
     * and whose counts come from the RowCount and unreadSize aggregates. A null or empty cursor
     * adds nothing.
     */
    private static void fillMessageConversation(Cursor cursor, List list) {
        if (cursor != null && cursor.moveToFirst()) {
            StringBuilder simpleSelection = new StringBuilder();
            simpleSelection.append("fillMessageConversation size:").append(cursor.getCount());
            simpleSelection.append(",msgList:").append(list.size());
            SciLog.d("IM_ConversationTable", simpleSelection.toString());
            int idIndex = cursor.getColumnIndex("_id");
            int threadIdIndex = cursor.getColumnIndex("thread_id");
            int addressIndex = cursor.getColumnIndex("address");
            int bodyIndex = cursor.getColumnIndex("body");
            int typeIndex = cursor.getColumnIndex("type");
            int dateIndex = cursor.getColumnIndex("date");
            int serviceIndex = cursor.getColumnIndex("service_center");
            int statuIndex = cursor.getColumnIndex("status");
            int countIndex = cursor.getColumnIndex("RowCount");
            int unreadIndex = cursor.getColumnIndex("unreadSize");
            do {
                long id = cursor.getLong(idIndex);
                long threadId = cursor.getLong(threadIdIndex);
                String address = cursor.getString(addressIndex);
                String servicNum = cursor.getString(serviceIndex);
                int unreadNumber = cursor.getInt(unreadIndex);
                String body = cursor.getString(bodyIndex);
                int type = cursor.getInt(typeIndex);
                long date = cursor.getLong(dateIndex);
                boolean flagged = false;
                // A type of 1 counts as received. Any other type counts as sent.
                boolean isSender = type != 1;
                Address2 contact = new Address2(address);
                String eab_uri = ChatManager.getContactUri(address);
                // The contact URI is the one ChatManager knows for the address. If it has none,
                // the URI is built from the number with NumberUtils.toUri.
                if (eab_uri == null) {
                    contact.setUri(NumberUtils.toUri(address));
                } else {
                    contact.setUri(eab_uri);
                }
                SciLog.i("IM_ConversationTable", "fillMessageConversation eab_uri : " + eab_uri + " address : " + address);
                // The conversation address becomes the known contact URI only when IM is enabled.
                // Otherwise the raw sms address is kept.
                if (MessagingManager.getInstance().isImEnabled() && eab_uri != null) {
                    address = eab_uri;
                }
                ContentProviderHolder.ensureInitialized();
                // If share info exists for the message id, it sets the flag and supplies the
                // contact's name.
                ShareInfo shareInfo = ContentProviderHolder.findShareInfo(id);
                if (shareInfo != null) {
                    flagged = shareInfo.enabled;
                    contact.setName(shareInfo.path);
                }
                // The chat type passed to createMessage comes from the service center value, not
                // from the sms type.
                int chat_type = ContentProviderHolder.resolveServiceCenter(servicNum);
                int status = ContentProviderHolder.convertStatus(type, cursor.getInt(statuIndex));
                BaseMessage message = ContentProviderHolder.createMessage(1, id, isSender, contact, chat_type, null, threadId);
                message.setDate(date);
                // setDate runs before loadFromCursor, and the other setters run after it. Those
                // later values win over anything loadFromCursor writes to the same fields.
                message.loadFromCursor(cursor);
                message.setDeliveryTime(date);
                message.setSubject(body);
                message.setStatus(status);
                message.setFlagged(flagged);
                message.setThreadKey(servicNum);
                ConversationInfo convInfo = new ConversationInfo(address, message, cursor.getInt(countIndex), unreadNumber, threadId);
                convInfo.setServerId(date);
                list.add(convInfo);
            } while (cursor.moveToNext());
        }
    }

    /**
     * Turns each grouped row into a GroupConversation. A row is skipped if its thread is missing
     * from groupInfos (a debug log is written) or if its chat_type is not 2. The group's name,
     * alias, owner, status, role, flags and version come from the matching ChatGroupInfo2.
     */
    private static void fillGroupConversation(Cursor cursor, List list, HashMap groupInfos) {
        if (cursor != null && cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex("_id");
            int threadIdIndex = cursor.getColumnIndex("thread_id");
            int addressIndex = cursor.getColumnIndex("address");
            int bodyIndex = cursor.getColumnIndex("body");
            int typeIndex = cursor.getColumnIndex("type");
            int dateIndex = cursor.getColumnIndex("date");
            int statusIndex = cursor.getColumnIndex("status");
            int countIndex = cursor.getColumnIndex("RowCount");
            int unreadIndex = cursor.getColumnIndex("unreadSize");
            int globIdIndex = cursor.getColumnIndex("global_id");
            int globDateIndex = cursor.getColumnIndex("global_date");
            int flagsIndex = cursor.getColumnIndex("operate_code");
            int typeId = cursor.getColumnIndex("chat_type");
            do {
                long threadId = cursor.getLong(threadIdIndex);
                if (groupInfos.containsKey(Long.valueOf(threadId))) {
                    boolean isSender;
                    BaseMessage baseMessage;
                    ChatGroupInfo2 chatGroupEntry = (ChatGroupInfo2) groupInfos.get(Long.valueOf(threadId));
                    long id = cursor.getLong(idIndex);
                    String address = cursor.getString(addressIndex);
                    int count = cursor.getInt(countIndex);
                    int unreadNumber = cursor.getInt(unreadIndex);
                    String globalGrpId = cursor.getString(globIdIndex);
                    String globDateText = cursor.getString(globDateIndex);
                    String body = cursor.getString(bodyIndex);
                    int type = cursor.getInt(typeIndex);
                    long date = cursor.getLong(dateIndex);
                    int chatType = cursor.getInt(typeId);
                    // Element 1 equal to 1 marks the message as sent, and element 0 is the subtype
                    // tested against 27 below.
                    int[] typeArray = ContentProviderHolder.getTypeInfo(type);
                    if (typeArray[1] == 1) {
                        isSender = true;
                    } else {
                        isSender = false;
                    }
                    int smType = typeArray[0];
                    Address2 contact = new Address2(address);
                    int status = ContentProviderHolder.convertStatus(cursor.getInt(statusIndex), isSender, type);
                    if (2 != chatType) {
                        SciLog.i("IM_ConversationTable", "fillGroupConversation is not group");
                    } else {
                        boolean flagged = false;
                        // A latest message of subtype 27 is not counted and not shown. For
                        // example, a thread with 5 rows whose latest has subtype 27 gets a count
                        // of 4 and a null message.
                        if (27 == smType && count > 0) {
                            count--;
                        }
                        ContentProviderHolder.ensureInitialized();
                        ShareInfo shareInfo = ContentProviderHolder.findShareInfoById(id);
                        if (shareInfo != null) {
                            flagged = shareInfo.enabled;
                        }
                        if (27 != smType) {
                            baseMessage = ContentProviderHolder.createMessage(2, id, isSender, contact, smType, globalGrpId, threadId);
                            baseMessage.setDeliveryTime(date);
                            baseMessage.setDate(date);
                            baseMessage.setDateText(globDateText);
                            baseMessage.setSubject(body);
                            baseMessage.setStatus(status);
                            baseMessage.setFlagged(flagged);
                            // The operate flag is set only when operate_code equals 1.
                            ContentProviderHolder.setOperateFlag(baseMessage, cursor.getInt(flagsIndex) == 1);
                        } else {
                            baseMessage = null;
                        }
                        GroupConversation convInfo = new GroupConversation(chatGroupEntry.getName(), chatGroupEntry.getGroupAlias(), chatGroupEntry.getOwnerUri(), chatGroupEntry.getGroupUri(), baseMessage, count, unreadNumber, threadId, chatGroupEntry.getStatus(), chatGroupEntry.getMemberRole(), chatGroupEntry.getFlags(), chatGroupEntry.getVersion());
                        convInfo.setNickname(chatGroupEntry.getTopic());
                        // setMemberCount receives the group's member count here.
                        convInfo.setMemberCount(chatGroupEntry.getMemberCount());
                        convInfo.setServerId(date);
                        convInfo.setRemoteNumber(chatGroupEntry.getCreatorUri());
                        convInfo.setSubject(chatGroupEntry.getContactUri());
                        convInfo.setAddress(address);
                        list.add(convInfo);
                    }
                } else {
                    StringBuilder logMessage = new StringBuilder();
                    logMessage.append("fillGroupConversation() no groupInfo thread:").append(threadId);
                    SciLog.d("IM_ConversationTable", logMessage.toString());
                }
            } while (cursor.moveToNext());
        }
    }

    /**
     * Turns each grouped row with chat_type 3 into a MassConversation that holds the thread's
     * member numbers and its latest message. Rows of other chat types are skipped, and unlike
     * group rows no counts are read.
     */
    private static void fillMassConversation(Cursor cursor, List list) {
        if (cursor != null && cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex("_id");
            int threadIdIndex = cursor.getColumnIndex("thread_id");
            int addressIndex = cursor.getColumnIndex("address");
            int bodyIndex = cursor.getColumnIndex("body");
            int typeIndex = cursor.getColumnIndex("type");
            int dateIndex = cursor.getColumnIndex("date");
            int statusIndex = cursor.getColumnIndex("status");
            int globIdIndex = cursor.getColumnIndex("global_id");
            int globDateIndex = cursor.getColumnIndex("global_date");
            int flagsIndex = cursor.getColumnIndex("operate_code");
            int typeId = cursor.getColumnIndex("chat_type");
            do {
                long threadId = cursor.getLong(threadIdIndex);
                long id = cursor.getLong(idIndex);
                String address = cursor.getString(addressIndex);
                String globalGrpId = cursor.getString(globIdIndex);
                String globDateText = cursor.getString(globDateIndex);
                String body = cursor.getString(bodyIndex);
                int type = cursor.getInt(typeIndex);
                long date = cursor.getLong(dateIndex);
                int chatType = cursor.getInt(typeId);
                int[] typeArray = ContentProviderHolder.getTypeInfo(type);
                boolean isSender = typeArray[1] == 1;
                int smType = typeArray[0];
                Address2 contact = new Address2(address);
                int status = ContentProviderHolder.convertStatus(cursor.getInt(statusIndex), isSender, type);
                if (3 == chatType) {
                    ContentProviderHolder.ensureInitialized();
                    ShareInfo shareInfo = ContentProviderHolder.findShareInfoById(id);
                    boolean flagged = shareInfo != null && shareInfo.enabled;
                    BaseMessage baseMessage = ContentProviderHolder.createMessage(chatType, id, isSender, contact, smType, globalGrpId, threadId);
                    baseMessage.setDeliveryTime(date);
                    baseMessage.setDate(date);
                    baseMessage.setDateText(globDateText);
                    baseMessage.setSubject(body);
                    baseMessage.setStatus(status);
                    baseMessage.setFlagged(flagged);
                    ContentProviderHolder.setOperateFlag(baseMessage, cursor.getInt(flagsIndex) == 1);
                    MassConversation massConv = new MassConversation(GroupMessageTable.getMemberNumbers(threadId), baseMessage, threadId, null);
                    massConv.setServerId(date);
                    list.add(massConv);
                }
            } while (cursor.moveToNext());
        }
    }

    /**
     * Adds one NullConversation per chat group row, built from the owner address, group name and
     * thread id, with the row's date as the server id. A null or empty cursor adds nothing.
     */
    private static void fillChatGroupEntries(Cursor cursor, List list) {
        if (cursor != null && cursor.moveToFirst()) {
            int threadIdIndex = cursor.getColumnIndex("thread_id");
            int nameIndex = cursor.getColumnIndex("name");
            int ownddrIndex = cursor.getColumnIndex("owner_addr");
            int dateIndex = cursor.getColumnIndex("date");
            do {
                long threadId = cursor.getLong(threadIdIndex);
                String groupName = cursor.getString(nameIndex);
                String ownerNumber = cursor.getString(ownddrIndex);
                long date = cursor.getLong(dateIndex);
                NullConversation convInfo = new NullConversation(ownerNumber, groupName, threadId);
                convInfo.setServerId(date);
                list.add(convInfo);
            } while (cursor.moveToNext());
        }
    }
}
