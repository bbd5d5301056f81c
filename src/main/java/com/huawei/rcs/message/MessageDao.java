package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.utils.ContactUtil;
import com.huawei.rcs.utils.PhoneNumbers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Message store access for the messaging jobs. Single-chat messages live in the SMS store
 * (SmsMessageInserter.smsUri: box type 1 received, 2 sent, 3 draft, 4 outbox, 5 failed; the
 * message type in service_center) with their IM details in msg_ext; group and mass messages in
 * rcs_group_message (type = message type + 100 when sent); files in file_share keyed by msg_id
 * and chat_type; groups in rcs_groups and single-chat conversation ids in single_chat_conversation.
 */
public class MessageDao {
    public static ContentResolver contentResolver;
    public static Context context;
    private static MessageDao instance;
    private static final String BACKUP_REPORT_PREFS = "IM_BACKUP_REPORT";

    public static synchronized MessageDao getInstance() {
        if (instance == null) {
            instance = new MessageDao();
        }
        return instance;
    }

    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        contentResolver = context.getContentResolver();
        ContentProviderHolder.init(context);
    }

    /** Takes the context from MessagingApi when init(Context) has not run yet. */
    public static void init() {
        if (contentResolver == null && MessagingApi.getContext() != null) {
            init(MessagingApi.getContext());
        }
    }

    public static void open() {
        init();
    }

    public static void ensureReady() {
        init();
    }

    public static String getLocalNumber() {
        return MessagingApi.getCurUserName();
    }

    public static String getOwnerAddress() {
        return getLocalNumber();
    }

    /** The given address, or the local user's when none is given. */
    public static String toOwnerAddress(String address) {
        return TextUtils.isEmpty(address) ? getLocalNumber() : address;
    }

    public static String normalizeAddress(String address) {
        return address == null ? null : PhoneNumbers.normalizeNumber(address);
    }

    /** The user part of a uri ("sip:123@host" gives "123"); a plain number stays as it is. */
    public static String formatAddress(String address) {
        return address == null ? null : ContactUtil.getUserPart(address);
    }

    private static String[] args(Object... values) {
        String[] a = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            a[i] = String.valueOf(values[i]);
        }
        return a;
    }

    static long queryLong(Uri uri, String column, String where, String[] whereArgs, long def) {
        init();
        Cursor c = null;
        try {
            c = contentResolver.query(uri, new String[] { column }, where, whereArgs, null);
            return c != null && c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : def;
        } catch (RuntimeException e) {
            return def;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    static String queryString(Uri uri, String column, String where, String[] whereArgs) {
        init();
        Cursor c = null;
        try {
            c = contentResolver.query(uri, new String[] { column }, where, whereArgs, null);
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    private static int update(Uri uri, ContentValues cv, String where, String[] whereArgs) {
        init();
        try {
            return contentResolver.update(uri, cv, where, whereArgs);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The extension row of a message. The provider takes no selection arguments in updates of its
     * own tables, so rows are named by these item uris.
     */
    static Uri extOf(long msgId) {
        return Uri.withAppendedPath(SmsExtTable.CONTENT_URI, "message/" + msgId);
    }

    private static Uri smsUri() {
        return SmsMessageInserter.smsUri;
    }

    private static Uri groupUri() {
        return GroupMessageTable.contentUri;
    }

    private static Uri tableUri(int chatType) {
        return chatType == BaseMessage.CHAT_TYPE_SINGLE ? smsUri() : groupUri();
    }

    // ---- threads ----

    /** The thread of the single chat with this address (compared by user part), or 0. */
    public static long getThreadIdByAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return 0;
        }
        String number = formatAddress(address);
        return queryLong(smsUri(), "thread_id", "address = ? OR address = ?", args(number, address), 0);
    }

    public static long findThreadId(String address) {
        return getThreadIdByAddress(address);
    }

    /**
     * The thread of the single chat with this address; a new one is made (one past the highest
     * thread id in use) when none is stored.
     */
    public static long getThreadId(String address) {
        long threadId = getThreadIdByAddress(address);
        if (threadId > 0) {
            return threadId;
        }
        long max = Math.max(queryLong(smsUri(), "max(thread_id)", null, null, 0),
                queryLong(ChatGroupStore.chatGroupUri, "max(thread_id)", null, null, 0));
        return max + 1;
    }

    /** The thread of a message given by its record id as text. */
    public static long getThreadIdByKey(String key, int chatType) {
        return queryLong(tableUri(chatType), "thread_id", "_id = ?", new String[] { key }, 0);
    }

    public static long getThreadIdByMsgId(long msgId) {
        return queryLong(smsUri(), "thread_id", "_id = ?", args(msgId), 0);
    }

    public static String getChatIdByThreadId(long threadId) {
        init();
        return SingleChatTable.getChatConversationIdByThreadId(contentResolver, threadId);
    }

    public static String getConvIdByThreadId(long threadId) {
        return getChatIdByThreadId(threadId);
    }

    public static boolean isConversationExist(long threadId, boolean isGroup) {
        init();
        if (isGroup) {
            return queryLong(ChatGroupStore.chatGroupUri, "_id", "thread_id = ?", args(threadId), 0) > 0;
        }
        return SingleChatTable.checkConversationByThreadId(contentResolver, threadId);
    }

    public static void updateConversationKey(long threadId, String conversationId) {
        init();
        SingleChatTable.updateConversationId(contentResolver, threadId, conversationId);
    }

    public static void insertConversationRecord(long threadId, String conversationId, String number, String chatUri,
            long date, int status, String subject, String uri) {
        init();
        ContentValues cv = new ContentValues();
        cv.put("thread_id", Long.valueOf(threadId));
        cv.put("conversation_id", conversationId);
        cv.put("number", number);
        cv.put("chat_uri", chatUri);
        cv.put("date", Long.valueOf(date));
        cv.put("status", Integer.valueOf(status));
        cv.put("subject", subject);
        cv.put("uri", uri);
        contentResolver.insert(SingleChatTable.CONTENT_URI, cv);
    }

    public static void removeThread(long threadId) {
        init();
        ConversationTable.deleteConversation(context, threadId);
    }

    // ---- reading messages ----

    /** Builds a single-chat message from a row of the SMS store. */
    static BaseMessage readSingleRow(Cursor c) {
        long id = c.getLong(c.getColumnIndex("_id"));
        int box = c.getInt(c.getColumnIndex("type"));
        String address = c.getString(c.getColumnIndex("address"));
        int type = ContentProviderHolder.resolveServiceCenter(c.getString(c.getColumnIndex("service_center")));
        long threadId = c.getLong(c.getColumnIndex("thread_id"));
        BaseMessage m = ContentProviderHolder.createMessage(BaseMessage.CHAT_TYPE_SINGLE, id, box != 1,
                new Address2(address), type, null, threadId);
        m.content = c.getString(c.getColumnIndex("body"));
        m.setSubject(m.content);
        m.setDate(c.getLong(c.getColumnIndex("date")));
        m.setStatus(ContentProviderHolder.convertStatus(box, c.getInt(c.getColumnIndex("status"))));
        m.setThreadKey(c.getString(c.getColumnIndex("service_center")));
        return m;
    }

    /** Builds a group or mass message from a row of rcs_group_message. */
    static BaseMessage readGroupRow(Cursor c) {
        long id = c.getLong(c.getColumnIndex("_id"));
        int[] typeInfo = ContentProviderHolder.getTypeInfo(c.getInt(c.getColumnIndex("type")));
        boolean isSender = typeInfo[1] == 1;
        int chatTypeIdx = c.getColumnIndex("chat_type");
        int chatType = chatTypeIdx < 0 ? BaseMessage.CHAT_TYPE_GROUP : c.getInt(chatTypeIdx);
        BaseMessage m = ContentProviderHolder.createMessage(chatType, id, isSender,
                new Address2(c.getString(c.getColumnIndex("address"))), typeInfo[0],
                c.getString(c.getColumnIndex("global_id")), c.getLong(c.getColumnIndex("thread_id")));
        m.content = c.getString(c.getColumnIndex("body"));
        m.setSubject(m.content);
        m.setDate(c.getLong(c.getColumnIndex("date")));
        m.setStatus(ContentProviderHolder.convertStatus(c.getInt(c.getColumnIndex("status")), isSender, typeInfo[0]));
        return m;
    }

    private static List readMessages(int chatType, String where, String[] whereArgs, String order) {
        init();
        List list = new ArrayList();
        Cursor c = null;
        try {
            c = contentResolver.query(tableUri(chatType), null, where, whereArgs, order);
            if (c != null && c.moveToFirst()) {
                do {
                    list.add(chatType == BaseMessage.CHAT_TYPE_SINGLE ? readSingleRow(c) : readGroupRow(c));
                } while (c.moveToNext());
            }
        } catch (RuntimeException e) {
            list.clear();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    public static BaseMessage getMessage(long id, int chatType) {
        List list = readMessages(chatType, "_id = ?", args(id), null);
        return list.isEmpty() ? null : (BaseMessage) list.get(0);
    }

    /**
     * The message behind a file record (file_share _id), the id file transfer sessions carry; an id
     * that names no file record is taken as a message id, single-chat first.
     */
    public static BaseMessage getMessageById(long id) {
        BaseMessage m = messageOfRecord(id);
        if (m != null) {
            return m;
        }
        m = getMessage(id, BaseMessage.CHAT_TYPE_SINGLE);
        return m != null ? m : getMessage(id, BaseMessage.CHAT_TYPE_GROUP);
    }

    /** The message of a file record, or null. */
    static BaseMessage messageOfRecord(long recordId) {
        init();
        Cursor c = null;
        try {
            c = FileTransferTable.queryByRecordId(contentResolver, recordId);
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            long msgId = c.getLong(c.getColumnIndex("msg_id"));
            int chatType = c.getInt(c.getColumnIndex("chat_type"));
            return getMessage(msgId, chatType == BaseMessage.CHAT_TYPE_SINGLE ? BaseMessage.CHAT_TYPE_SINGLE
                    : BaseMessage.CHAT_TYPE_GROUP);
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /** The file message of a file record (file_share _id). */
    public static FileMessage getFileMessageById(long recordId) {
        BaseMessage m = messageOfRecord(recordId);
        return m instanceof FileMessage ? (FileMessage) m : null;
    }

    public static FileMessage getFileMessage(long recordId) {
        return getFileMessageById(recordId);
    }

    /** The thread's image messages, oldest first: the pages of the image viewer. */
    public static List getMessages(long threadId, int chatType) {
        List images = new ArrayList();
        List all = getThreadMessages(threadId, chatType);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ImageMessage) {
                images.add(all.get(i));
            }
        }
        return images;
    }

    /** The thread's messages, oldest first. */
    static List getThreadMessages(long threadId, int chatType) {
        return readMessages(chatType, "thread_id = ?", args(threadId), "date ASC");
    }

    /**
     * The thread's messages by mode: mode 1 orders by date, mode 0 by record id; a status of 1 or
     * more is how many of the newest to give (still oldest first); a timestamp keeps messages newer
     * than it.
     */
    public static List getMessages(long threadId, int chatType, ModeInfo mode) {
        StringBuilder where = new StringBuilder("thread_id = ?");
        List whereArgs = new ArrayList();
        whereArgs.add(String.valueOf(threadId));
        if (mode.timestamp > 0) {
            where.append(" AND date > ?");
            whereArgs.add(String.valueOf(mode.timestamp));
        }
        String order = mode.getMode() == 1 ? "date ASC" : "_id ASC";
        List all = readMessages(chatType, where.toString(), (String[]) whereArgs.toArray(new String[0]), order);
        if (mode.status >= 1 && all.size() > mode.status) {
            return new ArrayList(all.subList(all.size() - mode.status, all.size()));
        }
        return all;
    }

    public static List queryMessages(long threadId, int chatType, ModeInfo mode) {
        return getMessages(threadId, chatType, mode);
    }

    /** The display-report details of the thread's unread received messages. */
    public static List getMessagesByThreadId(long threadId) {
        init();
        List list = new ArrayList();
        Cursor c = null;
        try {
            c = contentResolver.query(SmsExtTable.CONTENT_URI, null, "thread_id = ? AND read = 0", args(threadId), null);
            if (c != null && c.moveToFirst()) {
                do {
                    list.add(readMetadata(c));
                } while (c.moveToNext());
            }
        } catch (RuntimeException e) {
            list.clear();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    private static MessageMetadata readMetadata(Cursor c) {
        MessageMetadata m = new MessageMetadata(context);
        m.setId(c.getLong(c.getColumnIndex("msg_id")));
        m.address = c.getString(c.getColumnIndex("address"));
        m.body = c.getString(c.getColumnIndex("body"));
        m.msgId = m.getId();
        m.setPeerUri(m.address);
        m.setGlobalMsgId(c.getString(c.getColumnIndex("global_id")));
        m.setGlobalDate(c.getString(c.getColumnIndex("global_date")));
        m.setMsgType(c.getString(c.getColumnIndex("type")));
        m.setContributionId(c.getString(c.getColumnIndex("contribution_id")));
        m.setReportFlag(c.getInt(c.getColumnIndex("need_display")));
        m.setMimeType(m.getGlobalMsgId());
        return m;
    }

    public static MessageMetadata getMessageMetadata(Context ctx, long msgId) {
        init();
        Cursor c = null;
        try {
            c = SmsExtTable.queryByMsgId(contentResolver, msgId);
            return c != null && c.moveToFirst() ? readMetadata(c) : null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /** The place named by a stored location message (its text body or its JSON body), or null. */
    public static LocationContent getLocationContent(long msgId) {
        BaseMessage m = getMessage(msgId, BaseMessage.CHAT_TYPE_SINGLE);
        if (m instanceof LocationMessage) {
            LocationMessage l = (LocationMessage) m;
            return new LocationContent(l.getLatitude(), l.getLongitude(), l.getTitle());
        }
        if (m instanceof TextMessage) {
            TextMessage t = (TextMessage) m;
            try {
                return new LocationContent(Double.parseDouble(t.getStringField("latitude")),
                        Double.parseDouble(t.getStringField("longitude")), t.getStringField("body"));
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    /** Index of the message with this global id in the thread's list, or -1. */
    public static int findPosition(long threadId, String globalMsgId) {
        List list = getThreadMessages(threadId, BaseMessage.CHAT_TYPE_SINGLE);
        long msgId = getMessageId(globalMsgId);
        for (int i = 0; i < list.size(); i++) {
            if (((BaseMessage) list.get(i)).getKeyId() == msgId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Group messages of the thread, newest first, whose body holds the text (any case) or whose
     * sender is one of the given member numbers (the members whose name holds the text).
     */
    public static List searchMessages(long threadId, String text, List senders, BaseMessage after, int limit) {
        StringBuilder where = new StringBuilder("thread_id = ?");
        List whereArgs = new ArrayList();
        whereArgs.add(String.valueOf(threadId));
        if (after != null) {
            where.append(" AND _id < ?");
            whereArgs.add(String.valueOf(after.getKeyId()));
        }
        List all = readMessages(BaseMessage.CHAT_TYPE_GROUP, where.toString(),
                (String[]) whereArgs.toArray(new String[0]), "_id DESC");
        String needle = text == null ? "" : text.toLowerCase();
        List senderNumbers = new ArrayList();
        for (int i = 0; senders != null && i < senders.size(); i++) {
            senderNumbers.add(formatAddress(String.valueOf(senders.get(i))));
        }
        List result = new ArrayList();
        for (Iterator it = all.iterator(); it.hasNext() && result.size() < limit;) {
            BaseMessage m = (BaseMessage) it.next();
            String body = m.getContent();
            String from = m.getContact() == null ? null : formatAddress(m.getContact().getNumber());
            if ((body != null && body.toLowerCase().contains(needle)) || (from != null && senderNumbers.contains(from))) {
                result.add(m);
            }
        }
        return result;
    }

    /**
     * Single-chat messages whose body holds the text, or whose peer is one of the numbers or is
     * named by the name map (number to name) with a name holding the text.
     */
    public static List searchByText(List numbers, HashMap names, String text) {
        List result = new ArrayList();
        List all = readMessages(BaseMessage.CHAT_TYPE_SINGLE, null, null, "date DESC");
        for (int i = 0; i < all.size(); i++) {
            BaseMessage m = (BaseMessage) all.get(i);
            String number = m.getContact() == null ? null : formatAddress(m.getContact().getNumber());
            String body = m.content;
            boolean hit = text != null && body != null && body.contains(text);
            if (!hit && number != null && numbers != null && numbers.contains(number)) {
                hit = true;
            }
            if (!hit && number != null && names != null && names.get(number) != null && text != null) {
                hit = String.valueOf(names.get(number)).contains(text);
            }
            if (hit) {
                result.add(m);
            }
        }
        return result;
    }

    /** Number of file records in the given transfer status; with a context, group files only. */
    public static int countMessages(Context ctx, int status) {
        return (int) queryLong(FileTransferTable.fileTransferUri, "count(*)", "transfer_status = ? AND chat_type = ?",
                args(status, BaseMessage.CHAT_TYPE_GROUP), 0);
    }

    public static int countMessages(int status) {
        return (int) queryLong(smsUri(), "count(*)", "status = ?", args(status), 0);
    }

    public static void deleteByRecordId(long msgId) {
        ContentProviderHolder.deleteMessage(msgId, BaseMessage.CHAT_TYPE_SINGLE);
    }

    /** The members of the group thread, adding the sender when the group does not hold it yet. */
    public static List findGroupMembers(long threadId, String number, String name) {
        init();
        List members = GroupMessageTable.getGroupMembers(context, threadId, 0);
        for (int i = 0; i < members.size(); i++) {
            if (number.equals(formatAddress(((ChatMemberInfo) members.get(i)).getRcsUri()))) {
                return members;
            }
        }
        ChatMemberTable.insertMember(contentResolver, threadId, name, number, 0, 0);
        return GroupMessageTable.getGroupMembers(context, threadId, 0);
    }

    // ---- ids ----

    public static long getMessageId(String globalMsgId) {
        return queryLong(SmsExtTable.CONTENT_URI, "msg_id", "global_id = ?", new String[] { globalMsgId }, 0);
    }

    public static long getRecordIdByGlobalMsgId(String globalMsgId) {
        return getMessageId(globalMsgId);
    }

    public static long getUidByGlobalMsgId(String globalMsgId) {
        long id = getMessageId(globalMsgId);
        return id > 0 ? id : queryLong(groupUri(), "_id", "global_id = ?", new String[] { globalMsgId }, 0);
    }

    public static String getGlobalMsgIdByRecordId(long msgId) {
        return queryString(SmsExtTable.CONTENT_URI, "global_id", "msg_id = ?", args(msgId));
    }

    public static String getGlobalTransId(String globalMsgId, int chatType) {
        return queryString(FileTransferTable.fileTransferUri, "global_trans_id", "global_msg_id = ? AND chat_type = ?",
                new String[] { globalMsgId, String.valueOf(chatType) });
    }

    /** Send status of the message with this global id, -1 when unknown. */
    public static int getMessageStatus(String globalMsgId, boolean isGroup) {
        if (isGroup) {
            return (int) queryLong(groupUri(), "status", "global_id = ?", new String[] { globalMsgId }, -1);
        }
        return (int) queryLong(SmsExtTable.CONTENT_URI, "status", "global_id = ?", new String[] { globalMsgId }, -1);
    }

    // ---- file status ----

    public static int getFileStatus(String fileId) {
        return (int) queryLong(SmsExtTable.CONTENT_URI, "file_status", "file_id = ?", new String[] { fileId }, 255);
    }

    public static void updateFileStatus(String fileId, int status) {
        init();
        SmsExtTable.updateFileStatus(contentResolver, fileId, status);
    }

    public static void updateCompressPath(long recordId, String path) {
        init();
        FileTransferTable.updateCompressPath(contentResolver, recordId, path);
    }

    public static void updateTransferStatus(long recordId, int status) {
        ContentValues cv = new ContentValues();
        cv.put("transfer_status", Integer.valueOf(status));
        update(Uri.withAppendedPath(FileTransferTable.fileTransferUri, String.valueOf(recordId)), cv, null, null);
    }

    // ---- status changes ----

    /** Marks every message still sending (outbox) as failed; used when the service restarts. */
    public static void markAllSendingMessageStatusAsFailed() {
        ContentValues cv = new ContentValues();
        cv.put("type", Integer.valueOf(5));
        update(smsUri(), cv, "type = 4 OR type = 6", null);
        GroupMessageTable.markAllSendingFailed(contentResolver);
    }

    /** Transfers that were running when the service stopped are shown as failed. */
    public static void resetSendingState() {
        init();
        FileTransferTable.cancelUnfinishedTransfers(contentResolver);
    }

    /** Media messages stored as SMS in the extension table are marked as IM messages. */
    public static void markAllMediaMessageTypeAsIm() {
        ContentValues cv = new ContentValues();
        cv.put("type", "IM");
        update(SmsExtTable.CONTENT_URI, cv, "type IS NULL", null);
    }

    public static void markDisplaySent(long msgId) {
        ContentValues cv = new ContentValues();
        cv.put("need_display", Integer.valueOf(0));
        update(extOf(msgId), cv, null, null);
    }

    public static boolean updateContactState(long threadId, int state) {
        init();
        return ChatGroupStore.updateIsSavedToContact(contentResolver, threadId, state) > 0;
    }

    public static boolean updateListVisible(long threadId, int visible) {
        init();
        return ChatGroupStore.updateIsDispInChatList(contentResolver, threadId, visible) > 0;
    }

    public static void updateMessageBody(long recordId, long msgId, String body, int chatType) {
        ContentValues cv = new ContentValues();
        cv.put("body", body);
        if (chatType == BaseMessage.CHAT_TYPE_SINGLE) {
            update(smsUri(), cv, "_id = ?", args(msgId));
        } else {
            update(groupUri(), cv, "_id = ?", args(msgId));
        }
    }

    /** The text of a group message whose position arrived as a file. */
    public static boolean updateMessageContent(long msgId, String body) {
        ContentValues cv = new ContentValues();
        cv.put("body", body);
        return update(groupUri(), cv, "_id = ?", args(msgId)) > 0;
    }

    // ---- instance operations (group store and file records) ----

    public final ChatGroupInfo2 getGroupInfo(long threadId) {
        return ChatGroupStore.getGroupChatByThreadId(threadId);
    }

    public final FileTransferEntry getFileTransferEntry(String globalMsgId) {
        init();
        Cursor c = null;
        try {
            c = contentResolver.query(FileTransferTable.fileTransferUri, new String[] { "global_trans_id" },
                    "global_msg_id = ?", new String[] { globalMsgId }, null);
            if (c != null && c.moveToFirst()) {
                return FileTransferTable.getFileTransferInfoByGlobalTransId(context, c.getString(0), 0);
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /** The file record of a single-chat message. */
    public final FileTransferEntry getFileTransferEntry(long msgId) {
        init();
        return FileTransferTable.getFileTransferInfoByRecordId(context, msgId, BaseMessage.CHAT_TYPE_SINGLE);
    }

    public final FileTransferEntry getEntryByGlobalTransferId(String globalTransId) {
        init();
        return FileTransferTable.getFileTransferInfoByGlobalTransId(context, globalTransId, 0);
    }

    /** Stores a received group message; type carries the media type, marked sent when it is ours. */
    public final long insertIncomingGroupMessage(long threadId, String address, String globalDate, String body,
            long date, boolean isCurrentUser, String globalId, String contributionId, int mediaType, int serviceKind) {
        init();
        int type = (mediaType <= 0 ? BaseMessage.MESSAGE_TYPE_TEXT : mediaType) + (isCurrentUser ? 100 : 0);
        Uri uri = GroupMessageTable.insertGroupMessage(contentResolver, threadId, type, address, isCurrentUser ? 1 : 0,
                ContentProviderHolder.GROUP_SENT, body, globalId, 0, null,
                globalDate, 0, contributionId, null, null, null, serviceKind, 0);
        return uri == null ? -1 : Long.parseLong(uri.getLastPathSegment());
    }

    /** Group thread status (ChatGroupStore status column). */
    public final void updateStatus(long threadId, int status) {
        init();
        ChatGroupStore.updateStatus(contentResolver, threadId, status);
    }

    /** Status of a group or mass message, in the group table's scale; final states are kept. */
    public final void updateMessageStatus(long msgId, int status) {
        init();
        GroupMessageTable.updateMessageStatus(contentResolver, msgId, status);
    }

    public final void markFailed(long msgId) {
        ContentValues cv = new ContentValues();
        cv.put("type", Integer.valueOf(5));
        update(smsUri(), cv, "_id = ?", args(msgId));
    }

    public final void updateGroupTime(long threadId, long date) {
        ContentValues cv = new ContentValues();
        cv.put("date", Long.valueOf(date));
        update(Uri.withAppendedPath(ChatGroupStore.chatGroupUri, "thread/" + threadId), cv, null, null);
    }

    public final void updateGroupName(long threadId, String subject) {
        init();
        ChatGroupStore.updateSubject(contentResolver, threadId, subject);
    }

    public final void setGroupGlobalId(long threadId, String globalGroupId, String chatUri) {
        init();
        ChatGroupStore.updateGlobalGroupId(contentResolver, threadId, globalGroupId, chatUri);
    }

    /** A created group is shown (status 1). */
    public final void markGroupCreated(long threadId) {
        updateStatus(threadId, 1);
    }

    public final boolean isValidThreadId(long threadId) {
        return threadId > 0;
    }

    /** Creates the group conversation row on a new thread and returns the thread id. */
    public final long insertGroupConversation(long scGroupId, String owner, String subject, long date, String chatUri,
            String globalGroupId, String conversationId, int chatType, String contributionId, String chairMan) {
        init();
        long threadId = getThreadId(null);
        ContentValues cv = new ContentValues();
        cv.put("thread_id", Long.valueOf(threadId));
        cv.put("sc_group_id", Long.valueOf(scGroupId));
        cv.put("owner_addr", owner);
        cv.put("subject", subject);
        cv.put("date", Long.valueOf(date));
        cv.put("chat_uri", chatUri);
        cv.put("global_group_id", globalGroupId);
        cv.put("conversation_id", conversationId);
        cv.put("group_type", Integer.valueOf(chatType));
        cv.put("contribution_id", contributionId);
        cv.put("chair_man", chairMan);
        Uri uri = contentResolver.insert(ChatGroupStore.chatGroupUri, cv);
        return uri == null ? -1 : threadId;
    }

    public final void clearThreadMessages(long threadId) {
        init();
        contentResolver.delete(groupUri(), "thread_id = ?", args(threadId));
    }

    /** Keeps the instance id the server gave a sent message, beside its extension row. */
    public final void saveInstanceId(String globalMsgId, String instanceId) {
        ContentValues cv = new ContentValues();
        cv.put("file_id", instanceId);
        update(Uri.withAppendedPath(SmsExtTable.CONTENT_URI, "globalmessage/" + globalMsgId), cv, null, null);
    }

    public final int getBackupReportId() {
        init();
        return context.getSharedPreferences(BACKUP_REPORT_PREFS, Context.MODE_PRIVATE).getInt("id", 0) + 1;
    }

    /** Marks the group's messages as reported to the backup, and remembers the report id. */
    public final void markGroupBackupReported(String chatUri, int reportId) {
        init();
        context.getSharedPreferences(BACKUP_REPORT_PREFS, Context.MODE_PRIVATE).edit().putInt("id", reportId).commit();
        long threadId = GroupMessageTable.getThreadIdByGlobalMsgIdAlt(chatUri);
        ContentValues cv = new ContentValues();
        cv.put("backup_id", Integer.valueOf(reportId));
        update(Uri.withAppendedPath(groupUri(), "thread/" + threadId), cv, null, null);
    }
}
