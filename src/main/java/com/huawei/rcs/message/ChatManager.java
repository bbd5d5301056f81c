/*
 * Each send first writes a row, either a single-chat SMS row with its extension row or a
 * group-table row for group and mass messages. The row is then handed to SciMessageAdapter, and
 * when the stack accepts it, its global id goes on MessageRetryManager's resend list. Stack
 * callbacks arrive through the ChatListener methods, and the comment on each says which event it
 * handles. Groups are looked up through groupEntries, a cache over the group store keyed by stack
 * group id, and entries are dropped when the stored row changes. Results reach the app as local
 * broadcasts, which are skipped until setContext has supplied a context.
 */
package com.huawei.rcs.message;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.utils.ContactUtil;
import com.huawei.sci.SciIm;
import com.huawei.sci.SciPartp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The chat engine: sends single, mass and group messages through SciMessageAdapter and stores
 * them, and, as the stack's chat listener (ChatListener), stores what the SCI callbacks report:
 * incoming messages, send results, delivery and display notices and group events. Status changes
 * follow nextStatus, so a later notice never takes a message back.
 */
public class ChatManager implements ChatListener {
    /** Send state reported by the stack: sent, failed, delivered, displayed. */
    static final int STATE_SENT = 1;
    /**
     * These values arrive as the state argument of updateMessageType and updateSendStatus. This
     * class also passes them itself when the stack refuses a send.
     */
    static final int STATE_FAILED = -1;
    static final int STATE_DELIVERED = 2;
    static final int STATE_DISPLAYED = 3;

    /**
     * Static, so every ChatManager instance shares one list. All access locks on the list itself,
     * and each listener is cast to ThreadStorage when notified.
     */
    static final List listeners = new ArrayList();
    /**
     * Keyed by the user part of a uri, and every lookup locks on the map.
     */
    private static final HashMap contactUriMap = new HashMap();
    /**
     * Values are StringHolder; the get and remove helpers lock on the map.
     */
    private static final HashMap convFolderMap = new HashMap();
    private static boolean groupOptionEnabled;
    private static boolean notRemoveOnDelivery;
    private static boolean memberEnterInfoEnabled;

    final MessageLog logger = new MessageLog("IM_ChatManager");
    /**
     * The adapter singleton is fetched once at construction, and every outgoing send and group
     * command goes through it.
     */
    final SciMessageAdapter imServiceSender;
    /** Live groups keyed by their stack group id (boxed Long). */
    final HashMap groupEntries = new HashMap();
    /** Group messages waiting for their group to be created, keyed by thread id. */
    private final HashMap pendingGroupMessages = new HashMap();
    /** Files waiting for their group to be created, keyed by group name. */
    private final HashMap waitingGroupFiles = new HashMap();
    /**
     * Null until setContext. While it is null, every broadcast method returns without sending.
     */
    Context context;
    /**
     * Starts true, as does supportPrvImExt; the other instance flags start false.
     */
    private boolean chatFeatureEnabled = true;
    private boolean chatExtensionEnabled;
    private boolean chatOptionEnabled;
    private boolean supportPrvImExt = true;
    private boolean idleExitSendBye;
    private boolean groupAutoRejoin;

    /**
     * The retry manager is handed a MessageStatusListener bound to this instance, and each new
     * ChatManager hands it another one.
     */
    public ChatManager() {
        this.imServiceSender = SciMessageAdapter.getInstance();
        MessageRetryManager.setImSender(new MessageStatusListener(this));
    }

    /**
     * start registers for callbacks that broadcast through this context, so call this first; until
     * then broadcasts are dropped.
     */
    public final void setContext(Context context) {
        this.context = context;
        MessageDao.init(context);
        ServiceLocator.getThreadRegistry().setContext(context);
    }

    /** Registers this manager as the stack's chat listener. */
    public final void start() {
        SciMessageAdapter.setChatListener(this);
        this.logger.info("ChatManager started");
    }

    public final void addChatManagerListener(MessagingManager listener) {
        synchronized (listeners) {
            // The contains check under the lock keeps a listener from being added twice, so each
            // event reaches it once. Listeners are compared with equals.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    // ---- settings ----

    public static void setGroupOptionEnabled(boolean state) {
        groupOptionEnabled = state;
    }

    public static void setNotRemoveOnDelivery(boolean state) {
        notRemoveOnDelivery = state;
    }

    public static void setMemberEnterInfoEnabled(boolean state) {
        memberEnterInfoEnabled = state;
    }

    public final void setChatFeatureEnabled(boolean state) {
        this.chatFeatureEnabled = state;
    }

    public final boolean isChatFeatureEnabled() {
        return this.chatFeatureEnabled;
    }

    public final void setChatExtensionEnabled(boolean state) {
        this.chatExtensionEnabled = state;
    }

    public final boolean isChatExtensionEnabled() {
        return this.chatExtensionEnabled;
    }

    public final void setChatOptionEnabled(boolean state) {
        this.chatOptionEnabled = state;
    }

    public final boolean isChatOptionEnabled() {
        return this.chatOptionEnabled;
    }

    public final void setSupportPrvImExt(boolean state) {
        this.supportPrvImExt = state;
    }

    public final boolean isSupportPrvImExt() {
        return this.supportPrvImExt;
    }

    public final void setIdleExitSendBye(boolean state) {
        this.idleExitSendBye = state;
    }

    public final void setGroupAutoRejoinWithRecipients(boolean state) {
        this.groupAutoRejoin = state;
    }

    // ---- contact uris and folders ----

    /** Loads the contact uri of each stored single-chat peer, keyed by its user part. */
    public static void initContactUriMap(Context ctx) {
        // The uri list is read before the lock is taken. The map is then cleared and refilled, so
        // removed peers disappear. Null entries are skipped, and when two uris share a user part
        // the later one wins.
        List uris = SingleChatTable.getUriList();
        synchronized (contactUriMap) {
            contactUriMap.clear();
            for (int i = 0; i < uris.size(); i++) {
                String uri = (String) uris.get(i);
                if (uri != null) {
                    contactUriMap.put(ContactUtil.getUserPart(uri), uri);
                }
            }
        }
    }

    /** The contact uri known for this address, or null. */
    public static String getContactUri(String address) {
        if (address == null) {
            return null;
        }
        synchronized (contactUriMap) {
            // The address is reduced with the same ContactUtil.getUserPart as the keys, so it
            // matches whatever form its stored uri had, provided the user parts agree.
            return (String) contactUriMap.get(ContactUtil.getUserPart(address));
        }
    }

    public static Map getConvFolderMap() {
        return convFolderMap;
    }

    public static StringHolder getFolderByConvKey(String key) {
        synchronized (convFolderMap) {
            return (StringHolder) convFolderMap.get(key);
        }
    }

    public static void removeFolderByConvKey(String key) {
        synchronized (convFolderMap) {
            convFolderMap.remove(key);
        }
    }

    /** Plain text of an HTML body. */
    public static String htmlToText(String html) {
        // A null body returns null without reaching Html.fromHtml.
        return html == null ? null : Html.fromHtml(html).toString();
    }

    public final boolean isCurrentUser(String uri) {
        String me = MessageDao.getLocalNumber();
        // False when no user is logged in or uri is null. Otherwise the uri's user part is
        // compared with the local number through NumberUtils.isSameNumber rather than by string
        // equality.
        return me != null && uri != null && NumberUtils.isSameNumber(ContactUtil.getUserPart(uri), me);
    }

    /** Online when a user is logged in; sends are tried only then. */
    public final boolean isNetAndImsOnline() {
        return MessageDao.getLocalNumber() != null;
    }

    // ---- status rules ----

    /**
     * The status a message takes on a send-state report. Sent, delivered and displayed only move
     * forward (progressing, sent, delivered, displayed); a failure applies only while the message
     * is still being sent; unknown states keep the status.
     */
    static int nextStatus(int current, int state) {
        int target;
        switch (state) {
            case STATE_SENT:
                target = BaseMessage.STATUS_SEND_OK;
                break;
            case STATE_DELIVERED:
                target = BaseMessage.STATUS_DELIVERY_OK;
                break;
            case STATE_DISPLAYED:
                target = BaseMessage.STATUS_DISPLAY_OK;
                break;
            case STATE_FAILED:
                // PROGRESSING with FAILED becomes SEND_FAILED. SEND_OK with FAILED stays SEND_OK,
                // so a late failure report cannot undo a success.
                return current == BaseMessage.STATUS_PROGRESSING ? BaseMessage.STATUS_SEND_FAILED : current;
            default:
                return current;
        }
        // For example, DELIVERY_OK with SENT gives target SEND_OK, which ranks 1 against 2, so
        // DELIVERY_OK stays. PROGRESSING with DISPLAYED jumps straight to DISPLAY_OK. Any status
        // outside the four ranked ones ranks -1, so SEND_FAILED with DELIVERED becomes
        // DELIVERY_OK.
        return rank(target) > rank(current) ? target : current;
    }

    /**
     * The four case labels must stay distinct for the switch to compile. Every other status,
     * including SEND_FAILED and received ones, ranks -1.
     */
    private static int rank(int status) {
        switch (status) {
            case BaseMessage.STATUS_PROGRESSING:
                return 0;
            case BaseMessage.STATUS_SEND_OK:
                return 1;
            case BaseMessage.STATUS_DELIVERY_OK:
                return 2;
            case BaseMessage.STATUS_DISPLAY_OK:
                return 3;
            default:
                return -1;
        }
    }

    // ---- single chat ----

    private static String number(String contact) {
        // Null stays null; otherwise the contact is cut to its user part, the form stored as the
        // SMS address and passed to the stack.
        return contact == null ? null : ContactUtil.getUserPart(contact);
    }

    /**
     * Stores a single-chat message and its extension row; returns the message id, or -1. box is
     * the SMS box type (1 received, 4 sending).
     */
    static long insertSingleMessage(String address, String body, int box, int messageType, int status, long date,
            boolean read, String globalId, String globalDate, boolean needDisplay, int serviceKind) {
        MessageDao.init();
        // Messages to the same address get the thread id that MessageDao returns for that address.
        long threadId = MessageDao.getThreadId(address);
        ContentValues cv = new ContentValues();
        cv.put("thread_id", Long.valueOf(threadId));
        cv.put("address", address);
        cv.put("body", body);
        cv.put("type", Integer.valueOf(box));
        cv.put("status", Integer.valueOf(status));
        cv.put("date", Long.valueOf(date));
        cv.put("read", Integer.valueOf(read ? 1 : 0));
        // The message type is stored in service_center as a decimal string; for example, type 5 is
        // stored as "5".
        cv.put("service_center", String.valueOf(messageType));
        Uri uri = MessageDao.contentResolver.insert(SmsMessageInserter.smsUri, cv);
        // A null uri means the insert failed: -1 is returned and no extension row is written.
        if (uri == null) {
            return -1;
        }
        // The new row id is the last path segment of the returned uri. The extension row is keyed
        // by it and holds the global id, global date, display flag and service kind.
        long msgId = Long.parseLong(uri.getLastPathSegment());
        SmsExtTable.insertMessageExt(MessageDao.contentResolver, msgId, threadId, read, status, globalId, globalDate,
                String.valueOf(messageType), address, body, null, null, needDisplay, serviceKind, null, 0);
        return msgId;
    }

    /**
     * Shared by every single send and resend. A messageId of 0 or less writes a new row. A
     * positive id reuses the stored row: it is reset to sending in box 4, and a fresh stack global
     * id replaces the old one.
     */
    private long sendSingle(String contact, String content, int messageType, int serviceKind, long messageId) {
        String to = number(contact);
        // An empty or null user part stops the send before any row is written, and -1 is returned.
        if (TextUtils.isEmpty(to)) {
            return -1;
        }
        String globalId = SciIm.imGenerateGlobalMsgId();
        long msgId = messageId;
        if (msgId <= 0) {
            msgId = insertSingleMessage(to, content, 4, messageType, BaseMessage.STATUS_PROGRESSING,
                    System.currentTimeMillis(), true, globalId, null, true, serviceKind);
        } else {
            setSingleStatus(msgId, BaseMessage.STATUS_PROGRESSING, 4);
            SmsExtTable.setGlobalIdByMsgId(MessageDao.contentResolver, msgId, globalId);
        }
        // Only a failed insert reaches this with -1; nothing is sent or broadcast.
        if (msgId <= 0) {
            return -1;
        }
        // The conversation id is read from the message's thread and is passed only to the text
        // send.
        String convId = MessageDao.getChatIdByThreadId(MessageDao.getThreadIdByMsgId(msgId));
        // Location content goes through sendLocation, and every other type goes through
        // sendTextMessage.
        boolean sent = messageType == BaseMessage.MESSAGE_TYPE_LOCATION
                ? this.imServiceSender.sendLocation(msgId, to, content, globalId, 0)
                : this.imServiceSender.sendTextMessage(msgId, to, content, globalId, 0, 0, 0, 0, convId, null, null,
                        null, serviceKind);
        // An accepted send is queued for retry under its global id. A refused one goes through
        // updateMessageType with STATE_FAILED, which marks it failed because it is still
        // progressing.
        if (sent) {
            MessageRetryManager.addToResendList(globalId, messageType, BaseMessage.CHAT_TYPE_SINGLE);
        } else {
            updateMessageType(msgId, STATE_FAILED);
        }
        // Sent on both paths, so the app sees the row in its new progressing or failed state.
        broadcastMessageStatusChange(msgId, BaseMessage.CHAT_TYPE_SINGLE);
        return msgId;
    }

    public final long sendSingleTextMessage(String contact, String content, Intent intent) {
        // The service kind comes from the intent extra Conversation.PARAM_SERVICE_KIND; a null
        // intent gives 0.
        int serviceKind = intent == null ? 0 : intent.getIntExtra(Conversation.PARAM_SERVICE_KIND, 0);
        return sendSingle(contact, content, BaseMessage.MESSAGE_TYPE_TEXT, serviceKind, -1);
    }

    public final void resendSingleTextMessage(String contact, String content, long messageId, int serviceKind) {
        sendSingle(contact, content, BaseMessage.MESSAGE_TYPE_TEXT, serviceKind, messageId);
    }

    public final long sendLocationMessage(String contact, String locationInfo, Intent intent) {
        // New location messages always use service kind 0, whatever the intent holds.
        return sendSingle(contact, locationInfo, BaseMessage.MESSAGE_TYPE_LOCATION, 0, -1);
    }

    public final long resendLocationMessage(String contact, String locationInfo, long messageId, int kind) {
        return sendSingle(contact, locationInfo, BaseMessage.MESSAGE_TYPE_LOCATION, kind, messageId);
    }

    /** Resend command of the retry manager: over IM, keeping the message id. */
    public final void resendSingleMessage(String address, String body, long msgId, String title, String globalId,
            int mode) {
        // sendSingle generates a new global id for the stored row, replacing the one passed in.
        sendSingle(address, body, BaseMessage.MESSAGE_TYPE_TEXT, 0, msgId);
    }

    /** Resend command of the retry manager when IM is off: as a short message. */
    public final void resendSingleMessageViaSms(String address, String body, long msgId, String title,
            String globalId, int mode) {
        // Unlike sendSingle, this keeps the caller's global id, passes 2 where sendSingle passes
        // 0, and does not queue the message for retry; only a refusal changes the status further.
        String to = number(address);
        setSingleStatus(msgId, BaseMessage.STATUS_PROGRESSING, 4);
        if (!this.imServiceSender.sendTextMessage(msgId, to, body, globalId, 2, 0, 0, 0, null, null, null, null, 0)) {
            updateMessageType(msgId, STATE_FAILED);
        }
    }

    public final void sendDisplayIndicator(String contact, long messageId, boolean flag) {
        String globalId = MessageDao.getGlobalMsgIdByRecordId(messageId);
        // The notice goes to the stack only when flag is set and the record has a global id. The
        // record is marked display-sent in every case.
        if (flag && globalId != null) {
            this.imServiceSender.sendDisplayIndicator(messageId, number(contact), globalId, null, null, null, null);
        }
        MessageDao.markDisplaySent(messageId);
    }

    /**
     * Writes the status to both the SMS row and its extension row so readers of either agree. A
     * box of 0 or less leaves the SMS type column unchanged.
     */
    private static void setSingleStatus(long msgId, int status, int box) {
        ContentValues cv = new ContentValues();
        cv.put("status", Integer.valueOf(status));
        if (box > 0) {
            cv.put("type", Integer.valueOf(box));
        }
        String[] args = new String[] { String.valueOf(msgId) };
        MessageDao.contentResolver.update(SmsMessageInserter.smsUri, cv, "_id = ?", args);
        ContentValues ext = new ContentValues();
        ext.put("status", Integer.valueOf(status));
        MessageDao.contentResolver.update(MessageDao.extOf(msgId), ext, null, null);
    }

    /**
     * Returns the status that ContentProviderHolder.convertStatus derives from the row's type and
     * status, or -2 when no row has this id. The cursor is closed on every path.
     */
    private static int singleStatus(long msgId) {
        Cursor c = MessageDao.contentResolver.query(SmsMessageInserter.smsUri, new String[] { "type", "status" },
                "_id = ?", new String[] { String.valueOf(msgId) }, null);
        try {
            return c != null && c.moveToFirst() ? ContentProviderHolder.convertStatus(c.getInt(0), c.getInt(1)) : -2;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    // ---- mass messages ----

    public final long sendMassTextMessage(long threadId, List recipients, String content, Intent intent) {
        // Mass messages go to the group message table, with all recipients joined into one field.
        // The row id is also the message id given to the stack.
        MessageDao.init();
        String globalId = SciIm.imGenerateGlobalMsgId();
        // The text type is offset by 100, as insertGroupOutgoing does for group messages.
        Uri uri = GroupMessageTable.insertMassMessageEntry(MessageDao.contentResolver, threadId,
                BaseMessage.MESSAGE_TYPE_TEXT + 100, join(recipients), System.currentTimeMillis(), 1,
                ContentProviderHolder.GROUP_SENDING, content, globalId, 0, null, null, 0, null, null, null, 0);
        // When the row cannot be inserted, -1 is returned and nothing is sent.
        if (uri == null) {
            return -1;
        }
        long msgId = Long.parseLong(uri.getLastPathSegment());
        sendMass(msgId, recipients, content, globalId);
        return msgId;
    }

    /**
     * The stored row goes back to sending under a fresh global id. Content and recipients are not
     * read from the row, so the caller must pass them again.
     */
    public final long resendMassTextMessage(long messageId, String content, List recipients, String extraInfo) {
        String globalId = SciIm.imGenerateGlobalMsgId();
        ContentValues cv = new ContentValues();
        cv.put("status", Integer.valueOf(ContentProviderHolder.GROUP_SENDING));
        cv.put("global_id", globalId);
        MessageDao.contentResolver.update(GroupMessageTable.contentUri, cv, "_id = ?", new String[] { String.valueOf(messageId) });
        sendMass(messageId, recipients, content, globalId);
        return messageId;
    }

    private void sendMass(long msgId, List recipients, String content, String globalId) {
        // The stack returns 0 on acceptance. Any other code marks the message failed through
        // updateSendStatus, which finds it in the group table.
        int rc = SciMessageAdapter.sendMassTextMessage(msgId, MessageDao.getLocalNumber(), recipients, content,
                globalId, null, null, null, null, 0);
        if (rc != 0) {
            updateSendStatus(msgId, null, STATE_FAILED);
        } else {
            MessageRetryManager.addToResendList(globalId, BaseMessage.MESSAGE_TYPE_TEXT, BaseMessage.CHAT_TYPE_MASS);
        }
        // The broadcast reads the row as a group message but reports CHAT_TYPE_MASS.
        broadcastMessageStatusChange(msgId, BaseMessage.CHAT_TYPE_MASS);
    }

    /**
     * Joins with ';' and no trailing separator: ["111", "222"] gives "111;222". A null or empty
     * list gives an empty string.
     */
    private static String join(List numbers) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; numbers != null && i < numbers.size(); i++) {
            if (i > 0) {
                sb.append(';');
            }
            sb.append(numbers.get(i));
        }
        return sb.toString();
    }

    // ---- groups ----

    /** The group with this name (rcs_groups.name), or null. */
    static ChatGroupInfo2 findGroup(String groupName) {
        // Every name lookup queries the store and bypasses the groupEntries cache; the matching
        // thread id is then resolved to a full ChatGroupInfo2.
        if (groupName == null) {
            return null;
        }
        MessageDao.init();
        Cursor c = null;
        try {
            c = ChatGroupStore.queryByName(MessageDao.contentResolver, groupName);
            if (c != null && c.moveToFirst()) {
                return ChatGroupStore.getGroupChatByThreadId(c.getLong(c.getColumnIndex("thread_id")));
            }
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    public static boolean isGroupChatExisting(String groupName) {
        return findGroup(groupName) != null;
    }

    /** The group with this stack group id, from the live groups or the store. */
    public final ChatGroupInfo2 getGroupInfo(String scGroupId, String globalGroupId, String chatUri, String convId) {
        // Only scGroupId is used. A value that is not a number becomes -1, which groupByScId looks
        // up only in the cache, never in the store.
        long id;
        try {
            id = Long.parseLong(scGroupId);
        } catch (NumberFormatException e) {
            id = -1;
        }
        return groupByScId(id);
    }

    final ChatGroupInfo2 groupByScId(long scGroupId) {
        ChatGroupInfo2 info = (ChatGroupInfo2) this.groupEntries.get(Long.valueOf(scGroupId));
        // Cache first. On a miss with a positive id, the store is queried by sc_group_id and a hit
        // is cached, so later events for that group skip the query. A miss is not cached, so each
        // later call queries again.
        if (info == null && scGroupId > 0) {
            MessageDao.init();
            Cursor c = null;
            try {
                c = MessageDao.contentResolver.query(ChatGroupStore.chatGroupUri, new String[] { "thread_id" },
                        "sc_group_id = ?", new String[] { String.valueOf(scGroupId) }, null);
                if (c != null && c.moveToFirst()) {
                    info = ChatGroupStore.getGroupChatByThreadId(c.getLong(0));
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            if (info != null) {
                this.groupEntries.put(Long.valueOf(scGroupId), info);
            }
        }
        return info;
    }

    /**
     * A null list gives an empty array. ChatMemberInfo elements give their RCS uri and anything
     * else its String.valueOf form, so the list may mix member objects and plain numbers.
     */
    private static String[] numbers(List members) {
        String[] out = new String[members == null ? 0 : members.size()];
        for (int i = 0; i < out.length; i++) {
            Object m = members.get(i);
            out[i] = m instanceof ChatMemberInfo ? ((ChatMemberInfo) m).getRcsUri() : String.valueOf(m);
        }
        return out;
    }

    /**
     * Creates a group: stores it (its thread id is also its stack group id), stores the members
     * and asks the stack to create it. Returns the group name, or null.
     */
    public final String initiateGroupChat(String subject, List members) {
        MessageDao.init();
        String groupName = SciIm.imGenerateGlobalGrpId();
        // When the stack returns an empty global group id, the name falls back to "group" followed
        // by the current time in milliseconds.
        if (TextUtils.isEmpty(groupName)) {
            groupName = "group" + System.currentTimeMillis();
        }
        // The thread id from getThreadId(null) is stored as both thread id and stack group id, and
        // is used as the cache key and in createGroup.
        long threadId = MessageDao.getThreadId(null);
        String owner = MessageDao.getLocalNumber();
        ChatGroupStore.insertGroupChat(MessageDao.contentResolver, owner, threadId, threadId, groupName, null,
                System.currentTimeMillis(), groupName, subject, 0, 0, 1, 1, null, null, null, 0);
        String[] numbers = numbers(members);
        // numbers came from the same list, so numbers[i] is member i's uri. Members are inserted
        // with flag 0, and the owner is added after them with flag 1.
        for (int i = 0; i < members.size(); i++) {
            Object m = members.get(i);
            String nick = m instanceof ChatMemberInfo ? ((ChatMemberInfo) m).getNickname() : null;
            ChatMemberTable.insertMember(MessageDao.contentResolver, threadId, nick, numbers[i], 0, 0);
        }
        // No owner row is written when no user is logged in.
        if (owner != null) {
            ChatMemberTable.insertMember(MessageDao.contentResolver, threadId, null, owner, 1, 0);
        }
        ChatGroupInfo2 info = ChatGroupStore.getGroupChatByThreadId(threadId);
        // Cached before the stack is asked, so the creation callback deleteMessageDetail finds the
        // group under this id.
        if (info != null) {
            this.groupEntries.put(Long.valueOf(threadId), info);
        }
        // On refusal only the member rows are deleted and null is returned; the group row and its
        // cache entry remain.
        if (!this.imServiceSender.createGroup(threadId, subject, numbers)) {
            ChatMemberTable.deleteByThread(MessageDao.contentResolver, threadId);
            return null;
        }
        return groupName;
    }

    public final void setGroupChatSubject(String groupName, String subject) {
        ChatGroupInfo2 info = findGroup(groupName);
        // An unknown group name does nothing, and the stored subject changes only after the stack
        // accepts the request.
        if (info != null && this.imServiceSender.modifySubject(info.getThreadId(), info.getScGroupId(), subject)) {
            ChatGroupStore.updateSubject(MessageDao.contentResolver, info.getThreadId(), subject);
        }
    }

    /** Leaves the group on the server; the group stays stored. */
    public final void exitGroupChat(String groupName) {
        ChatGroupInfo2 info = findGroup(groupName);
        if (info != null) {
            this.imServiceSender.exitGroup(info.getThreadId(), info.getScGroupId(), info.getRemark());
            // Status 3 is the ended state that insertGroupMessage and deleteByAddress also set.
            ChatGroupStore.updateStatus(MessageDao.contentResolver, info.getThreadId(), 3);
        }
    }

    /**
     * Leaves the group (dismisses it when this user owns it) and removes it with its messages and
     * members.
     */
    public final void exitGroup(String groupName, boolean deleteFiles, boolean keep) {
        ChatGroupInfo2 info = findGroup(groupName);
        if (info == null) {
            return;
        }
        long threadId = info.getThreadId();
        if (isCurrentUser(info.getCreatorUri())) {
            this.imServiceSender.destroyGroup(threadId, info.getScGroupId(), info.getRemark());
        } else {
            this.imServiceSender.exitGroup(threadId, info.getScGroupId(), info.getRemark());
        }
        // The cache entry is removed even when keep is true, so the next groupByScId rereads the
        // store.
        this.groupEntries.remove(Long.valueOf(info.getScGroupId()));
        // With keep false, the group's messages, members, group row and file transfers are all
        // deleted by thread id.
        if (!keep) {
            MessageDao.contentResolver.delete(GroupMessageTable.contentUri, "thread_id = ?",
                    new String[] { String.valueOf(threadId) });
            ChatMemberTable.deleteByThread(MessageDao.contentResolver, threadId);
            ChatGroupStore.deleteByThreadId(MessageDao.contentResolver, threadId);
            FileTransferTable.deleteByThreadIdAndChatType(MessageDao.contentResolver, threadId, 2);
        }
    }

    /** Deletes the group's messages; returns how many. */
    public final int clearGroupChatHistory(long threadId) {
        // Returns the delete count from the content resolver; the group row and its members
        // remain.
        MessageDao.init();
        return MessageDao.contentResolver.delete(GroupMessageTable.contentUri, "thread_id = ?",
                new String[] { String.valueOf(threadId) });
    }

    public final void addGroupChatMember(String groupName, List members) {
        ChatGroupInfo2 info = findGroup(groupName);
        if (info == null) {
            return;
        }
        String[] numbers = numbers(members);
        // Member rows are written, each with flag 0, only after the stack accepts the addition;
        // listeners then receive the full member list.
        if (this.imServiceSender.addChatGroupMembers(info.getThreadId(), info.getScGroupId(), numbers)) {
            for (int i = 0; i < numbers.length; i++) {
                Object m = members.get(i);
                String nick = m instanceof ChatMemberInfo ? ((ChatMemberInfo) m).getNickname() : null;
                ChatMemberTable.insertMember(MessageDao.contentResolver, info.getThreadId(), nick, numbers[i], 0, 0);
            }
            notifyMembersChanged(info);
        }
    }

    public final void removeGroupChatMember(String groupName, List members) {
        ChatGroupInfo2 info = findGroup(groupName);
        if (info == null) {
            return;
        }
        String[] numbers = numbers(members);
        if (this.imServiceSender.removeChatGroupMembers(info.getThreadId(), info.getScGroupId(), numbers)) {
            for (int i = 0; i < numbers.length; i++) {
                // Rows are matched on rcs_id through MessageDao.normalizeAddress, so a number is
                // removed only if it normalises to the stored form.
                MessageDao.contentResolver.delete(ChatMemberTable.CONTENT_URI, "thread_id = ? AND rcs_id = ?",
                        new String[] { String.valueOf(info.getThreadId()), MessageDao.normalizeAddress(numbers[i]) });
            }
            notifyMembersChanged(info);
        }
    }

    private void notifyMembersChanged(ChatGroupInfo2 info) {
        // The whole member list is read fresh from the table and passed with the group name to
        // every listener, each cast to ThreadStorage.
        List members = GroupMessageTable.getGroupMembers(this.context, info.getThreadId(), 0);
        synchronized (listeners) {
            for (Iterator it = listeners.iterator(); it.hasNext();) {
                ((ThreadStorage) it.next()).saveParticipants(info.getName(), 1, members);
            }
        }
    }

    public final void markGroupRead(String groupName) {
        ChatGroupInfo2 info = findGroup(groupName);
        if (info != null) {
            GroupMessageTable.markAllMessagesRead(info.getThreadId());
        }
    }

    /** An invitation refused: the invited group is dropped. */
    public final void onGroupChatInviteReject(String groupName) {
        // An unknown group name does nothing.
        ChatGroupInfo2 info = findGroup(groupName);
        if (info != null) {
            SciMessageAdapter.groupInviteReject(info.getScGroupId(), info.getScGroupId(), info.getOwnerUri(), 0,
                    info.getGroupUri());
            ChatGroupStore.deleteByThreadId(MessageDao.contentResolver, info.getThreadId());
        }
    }

    /**
     * Holds a file for a group that is not created yet; returns true when it was held, false when
     * the group exists and the file can go now.
     */
    public final boolean setWaitGroupFileMessage(String groupName, String filePath) {
        ChatGroupInfo2 info = findGroup(groupName);
        // Status 1 is the created state that deleteMessageDetail stores. Any other status, or no
        // stored group, holds the file. Only one file is held per name, so a second call before
        // creation replaces the first path.
        if (info != null && info.getStatus() == 1) {
            return false;
        }
        synchronized (this.waitingGroupFiles) {
            this.waitingGroupFiles.put(groupName, filePath);
        }
        return true;
    }

    private long insertGroupOutgoing(ChatGroupInfo2 info, String content, int messageType, String globalId,
            int serviceKind) {
        // Outgoing group rows are stored from the local number in the sending state, with the type
        // offset by 100. Returns -1 when the insert fails.
        Uri uri = GroupMessageTable.insertGroupMessage(MessageDao.contentResolver, info.getThreadId(),
                messageType + 100, MessageDao.getLocalNumber(), 1, ContentProviderHolder.GROUP_SENDING, content, globalId,
                0, null, null, 0, null, null, null, null, serviceKind, 0);
        return uri == null ? -1 : Long.parseLong(uri.getLastPathSegment());
    }

    public final long sendGroupTextMessage(String groupName, String content, Intent intent) {
        ChatGroupInfo2 info = findGroup(groupName);
        if (info == null) {
            return -1;
        }
        int serviceKind = intent == null ? 0 : intent.getIntExtra(Conversation.PARAM_SERVICE_KIND, 0);
        String globalId = SciIm.imGenerateGlobalMsgId();
        long msgId = insertGroupOutgoing(info, content, BaseMessage.MESSAGE_TYPE_TEXT, globalId, serviceKind);
        // A msgId of -1 skips the send and is returned unchanged. A refused send is marked failed,
        // and an accepted one is queued for retry.
        if (msgId > 0 && !this.imServiceSender.sendGroupTextMessage(msgId, info.getScGroupId(), content, globalId,
                serviceKind)) {
            updateSendStatus(msgId, null, STATE_FAILED);
        } else if (msgId > 0) {
            MessageRetryManager.addToResendList(globalId, BaseMessage.MESSAGE_TYPE_TEXT, BaseMessage.CHAT_TYPE_GROUP);
        }
        return msgId;
    }

    public final long resendGroupTextMessage(String groupName, long messageId, String content) {
        ChatGroupInfo2 info = findGroup(groupName);
        if (info == null) {
            return -1;
        }
        resendGroupMessage(info, messageId, content, SciIm.imGenerateGlobalMsgId());
        return messageId;
    }

    public final long sendGroupLocationMessage(String groupName, String locationInfo, long messageId) {
        ChatGroupInfo2 info = findGroup(groupName);
        if (info == null) {
            return -1;
        }
        String globalId = SciIm.imGenerateGlobalMsgId();
        // A positive messageId reuses the stored row, replacing only its global id; otherwise a
        // new row is written. Unlike text, a location is not queued for retry, and a reused row
        // keeps its current status.
        long msgId = messageId > 0 ? messageId
                : insertGroupOutgoing(info, locationInfo, BaseMessage.MESSAGE_TYPE_LOCATION, globalId, 0);
        if (messageId > 0) {
            ContentValues cv = new ContentValues();
            cv.put("global_id", globalId);
            MessageDao.contentResolver.update(GroupMessageTable.contentUri, cv, "_id = ?",
                    new String[] { String.valueOf(messageId) });
        }
        if (msgId > 0 && !this.imServiceSender.sendGroupTextMessage(msgId, info.getScGroupId(), locationInfo, globalId, 0)) {
            updateSendStatus(msgId, null, STATE_FAILED);
        }
        return msgId;
    }

    /** Sends a stored group message again under the given global id. */
    public final void resendGroupMessage(ChatGroupInfo2 info, long msgId, String body, String globalId) {
        ContentValues cv = new ContentValues();
        cv.put("status", Integer.valueOf(ContentProviderHolder.GROUP_SENDING));
        cv.put("global_id", globalId);
        // The status and new global id are written before the stack call, so both are in place
        // before the outcome is recorded.
        MessageDao.contentResolver.update(GroupMessageTable.contentUri, cv, "_id = ?", new String[] { String.valueOf(msgId) });
        if (!this.imServiceSender.sendGroupTextMessage(msgId, info.getScGroupId(), body, globalId, 0)) {
            updateSendStatus(msgId, null, STATE_FAILED);
        }
    }

    /** Resend through the group's chat uri. */
    public final void resendGroupMessageByEntry(ChatGroupInfo2 info, long msgId, String body, String globalId,
            long scGroupId) {
        // Unlike resendGroupMessage, the row's status and global id are left unchanged, and the
        // group is addressed by the scGroupId argument together with the group's chat uri.
        if (!this.imServiceSender.sendGroupTextMessageExt(msgId, scGroupId, info.getGroupUri(), body, globalId)) {
            updateSendStatus(msgId, null, STATE_FAILED);
        }
    }

    /** Resend to the group's members as short messages. */
    public final void resendGroupMessageViaSms(ChatGroupInfo2 info, long msgId, String body, String globalId,
            long mode) {
        List members = GroupMessageTable.getGroupMembers(this.context, info.getThreadId(), 0);
        int failures = 0;
        // Every member except this user gets a short message with the same id and global id. One
        // refusal marks the whole message failed, but only while it is still sending. For example,
        // three other members with one refusal give STATE_FAILED, and an empty member list gives
        // STATE_SENT.
        for (int i = 0; i < members.size(); i++) {
            String to = ((ChatMemberInfo) members.get(i)).getRcsUri();
            if (!isCurrentUser(to) && !this.imServiceSender.sendTextMessage(msgId, number(to), body, globalId, 2, 0, 0, 0,
                    null, null, null, null, 0)) {
                failures++;
            }
        }
        updateSendStatus(msgId, null, failures == 0 ? STATE_SENT : STATE_FAILED);
    }

    /** Stores a group message received over IM and tells the app. */
    public final void receiveGroupMessage(long scGroupId, String name, String number, String time, String body,
            String uid, String globalMsgId) {
        // Only the cache and the stored sc_group_id are tried, with no chat-uri fallback as in
        // storeGroupIncoming; an unknown group drops the message after logging.
        ChatGroupInfo2 info = groupByScId(scGroupId);
        if (info == null) {
            this.logger.error("receiveGroupMessage: no group " + scGroupId);
            return;
        }
        boolean mine = isCurrentUser(number);
        long recordId = MessageDao.getInstance().insertIncomingGroupMessage(info.getThreadId(), number, time, body,
                System.currentTimeMillis(), mine, globalMsgId, uid, BaseMessage.MESSAGE_TYPE_TEXT, 0);
        broadcastIncomingMessage(null, recordId, BaseMessage.CHAT_TYPE_GROUP);
    }

    public final void removeGroupMessageList(long threadId) {
        // Drops the held messages without sending them.
        synchronized (this.pendingGroupMessages) {
            this.pendingGroupMessages.remove(Long.valueOf(threadId));
        }
    }

    /** Drops the messages held for a group; with send true they are sent first. */
    public final void clearPendingGroupMessages(long threadId, boolean send) {
        MessageBuffer buffer;
        // The buffer is removed under the lock and sent outside it, so a concurrent call finds
        // nothing and the same messages are not sent twice.
        synchronized (this.pendingGroupMessages) {
            buffer = (MessageBuffer) this.pendingGroupMessages.remove(Long.valueOf(threadId));
        }
        if (buffer != null && send) {
            ChatGroupInfo2 info = ChatGroupStore.getGroupChatByThreadId(threadId);
            List items = buffer.snapshot();
            // A missing group stops the loop at once. Each held item is resent under its own id
            // and the global id it was queued with, using the body now stored for it; items whose
            // row is gone are skipped.
            for (int i = 0; info != null && i < items.size(); i++) {
                QueuedGroupMessage m = (QueuedGroupMessage) items.get(i);
                BaseMessage stored = MessageDao.getMessage(m.id, BaseMessage.CHAT_TYPE_GROUP);
                if (stored != null) {
                    resendGroupMessage(info, m.id, stored.getContent(), m.mid);
                }
            }
        }
    }

    // ---- broadcasts ----

    /** Tells the app that a message arrived; message may be null, then it is read by record id. */
    public final void broadcastIncomingMessage(BaseMessage message, long recordId, int chatType) {
        // A null message means the row is read by recordId. A missing row or missing context sends
        // nothing.
        BaseMessage msg = message != null ? message : MessageDao.getMessage(recordId, chatType);
        if (msg == null || this.context == null) {
            return;
        }
        Intent intent = new Intent("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING");
        intent.putExtra("message", msg);
        // The unread total takes two queries on every incoming message.
        intent.putExtra("unreadCount", unreadCount());
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    /** Unread received messages in all single and group chats. */
    static int unreadCount() {
        // Single-chat rows count only when unread with type 1, the received box used by
        // insertSingleMessage. Group rows count whenever unread, with no direction filter. For
        // example, 2 unread received SMS rows and 3 unread group rows give 5.
        MessageDao.init();
        int count = 0;
        Cursor c = null;
        try {
            c = MessageDao.contentResolver.query(SmsMessageInserter.smsUri, new String[] { "_id" }, "read = 0 AND type = 1",
                    null, null);
            count += c == null ? 0 : c.getCount();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        try {
            c = MessageDao.contentResolver.query(GroupMessageTable.contentUri, new String[] { "_id" }, "read = 0",
                    null, null);
            count += c == null ? 0 : c.getCount();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return count;
    }

    public final void broadcastMessageStatusChange(long msgId, int chatType) {
        if (this.context == null) {
            return;
        }
        // Only single chats are read from the SMS table. Group and mass messages are both read
        // from the group table, while the chatType extra keeps the caller's value.
        BaseMessage msg = MessageDao.getMessage(msgId, chatType == BaseMessage.CHAT_TYPE_SINGLE
                ? BaseMessage.CHAT_TYPE_SINGLE : BaseMessage.CHAT_TYPE_GROUP);
        Intent intent = new Intent("com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED");
        intent.putExtra("message", msg);
        intent.putExtra("messageId", msgId);
        intent.putExtra("chatType", chatType);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    private void broadcast(String action, String extraKey, String extraValue) {
        if (this.context != null) {
            Intent intent = new Intent(action);
            intent.putExtra(extraKey, extraValue);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        }
    }

    // ---- ChatListener: events of the stack ----

    /** File share state report for a single transfer: the transfer id with its state. */
    @Override
    public void setMessageStatus(int statusCode, String peerUri) {
        // Only the peer uri reaches the app; statusCode is not forwarded.
        broadcast("com.huawei.rcs.message.EVENT_IPMESSAGE_STATUS_CHANGED", "peerUri", peerUri);
    }

    /** A missed-call notice: stored as a system text from the caller. */
    @Override
    public void insertFileRecord(int kind, String name, String uri, String number, String dateTime, long timestamp) {
        // The given number is used as the sender; only when it is null is the sender taken from
        // the uri's user part.
        String from = number != null ? number : number(uri);
        // Stored in the received box 1 and unread, dated with timestamp or with the current time
        // when timestamp is 0 or less; kind is stored as the service kind.
        long id = insertSingleMessage(from, name, 1, BaseMessage.MESSAGE_TYPE_SYS_TEXT, BaseMessage.STATUS_RECV_OK,
                timestamp > 0 ? timestamp : System.currentTimeMillis(), false, null, dateTime, false, kind);
        broadcastIncomingMessage(null, id, BaseMessage.CHAT_TYPE_SINGLE);
        // the messaging manager hands the missed call on to the call log (in seconds)
        synchronized (listeners) {
            for (Iterator it = listeners.iterator(); it.hasNext();) {
                ((ThreadStorage) it.next()).setNameWithTime(from, LoginApi.getCurrentAccount(), timestamp / 1000L);
            }
        }
    }

    /** Send result (1 sent, -1 failed) or notice (2 delivered, 3 displayed) of a single message. */
    @Override
    public void updateMessageType(long msgId, int state) {
        MessageDao.init();
        int current = singleStatus(msgId);
        // -2 means no SMS row has this id, so the report is dropped.
        if (current == -2) {
            return;
        }
        int next = nextStatus(current, state);
        // Nothing is written or broadcast when the status would not change. A failure writes box 5
        // and any other change box 2; for example, PROGRESSING with state 1 becomes SEND_OK in box
        // 2.
        if (next != current) {
            setSingleStatus(msgId, next, next == BaseMessage.STATUS_SEND_FAILED ? 5 : 2);
            if (next != BaseMessage.STATUS_SEND_FAILED) {
                // Any change other than a failure ends retrying for the record's global id, while
                // a failure leaves it queued.
                MessageRetryManager.removeFromResendList(MessageDao.getGlobalMsgIdByRecordId(msgId));
            }
            broadcastMessageStatusChange(msgId, BaseMessage.CHAT_TYPE_SINGLE);
        }
    }

    /** A session's user message id got its thread: participants added to a group. */
    @Override
    public void updateThreadId(long partpListId, long addedPartpListId) {
        // Both ids are ignored; the app learns only that the addition succeeded, with result "0".
        broadcast("com.huawei.rcs.message.EVENT_GROUP_MEMBER_ADD_RESULT", "result", "0");
    }

    /** Group conference state changed. */
    @Override
    public void updateMessageState(long scGroupId, long partpListId, int state) {
        // The stack's state value is stored unchanged as the group status, and unknown groups are
        // ignored.
        ChatGroupInfo2 info = groupByScId(scGroupId);
        if (info != null) {
            ChatGroupStore.updateStatus(MessageDao.contentResolver, info.getThreadId(), state);
        }
    }

    /** A group was deleted on the server: it is marked ended and the listeners are told its id. */
    @Override
    public void insertGroupMessage(long partpListId, long statusCode, long timestamp, String dateTime, String subject) {
        ChatGroupInfo2 info = groupByScId(partpListId);
        if (info == null) {
            return;
        }
        ChatGroupStore.updateStatus(MessageDao.contentResolver, info.getThreadId(), 3);
        synchronized (listeners) {
            for (Iterator it = listeners.iterator(); it.hasNext();) {
                ((ThreadStorage) it.next()).setFlagWithPriority(info.getName(), info.getOwnerUri(), true, (int) statusCode);
            }
        }
    }

    /** A group invitation from its chairman: the group is stored and shown. */
    @Override
    public void insertChatMessage(long sessionId, long partpListId, String globalGroupId, String subject, String uri,
            String convId, String chatUri) {
        // The inviter's user part is passed in two slots. The returned thread id then addresses
        // the group row, whose name is set to the global group id so that findGroup can find it by
        // that name.
        long threadId = MessageDao.getInstance().insertGroupConversation(sessionId, number(uri), subject,
                System.currentTimeMillis(), chatUri, globalGroupId, convId, 0, null, number(uri));
        ContentValues cv = new ContentValues();
        cv.put("name", globalGroupId);
        MessageDao.contentResolver.update(Uri.withAppendedPath(ChatGroupStore.chatGroupUri, "thread/" + threadId), cv,
                null, null);
        broadcast("com.huawei.rcs.message.EVENT_GROUP_CREATE", "groupId", globalGroupId);
    }

    /** Send result (1, -1) or notice (2, 3) of a group or mass message. */
    @Override
    public void updateSendStatus(long msgId, String peerUri, int state) {
        MessageDao.init();
        // Group and mass messages share the group table, so both are looked up as CHAT_TYPE_GROUP.
        // An unknown id is ignored, and peerUri is not read.
        BaseMessage msg = MessageDao.getMessage(msgId, BaseMessage.CHAT_TYPE_GROUP);
        if (msg == null) {
            return;
        }
        int next = nextStatus(msg.getStatus(), state);
        if (next != msg.getStatus()) {
            // The status is converted with ContentProviderHolder.toGroupStatus before it is
            // written. The broadcast uses the message's own chat type, so mass messages are
            // reported as mass.
            MessageDao.getInstance().updateMessageStatus(msgId, ContentProviderHolder.toGroupStatus(next));
            if (next != BaseMessage.STATUS_SEND_FAILED) {
                MessageRetryManager.removeFromResendList(msg.getThreadKey());
            }
            broadcastMessageStatusChange(msgId, msg.getChatType());
        }
    }

    /** A participant added to a group failed. */
    @Override
    public void updateTimestamp(long partpListId, String reason, long statusCode) {
        // reason becomes the result extra; statusCode is not forwarded.
        broadcast("com.huawei.rcs.message.EVENT_GROUP_MEMBER_ADD_RESULT", "result", reason);
    }

    /** A single invite (session with a url and name). */
    @Override
    public void updateBody(long sessionId, String url, String name) {
        // Only the url reaches the app; the session id and name are not forwarded.
        broadcast("com.huawei.rcs.message.EVENT_IPMESSAGE_INCOMING", "url", url);
    }

    /** File sent over HTTP to a group: the file url becomes the message body. */
    @Override
    public void updateAddress(long msgId, String globalGroupId, String globalMsgId, String fileUrl) {
        // The body is replaced by the file url and the global id is replaced too. The status is
        // untouched, and no broadcast is sent.
        ContentValues cv = new ContentValues();
        cv.put("body", fileUrl);
        cv.put("global_id", globalMsgId);
        MessageDao.contentResolver.update(GroupMessageTable.contentUri, cv, "_id = ?", new String[] { String.valueOf(msgId) });
    }

    /** A received group location (a map link). */
    @Override
    public void insertSmsMessage(long scGroupId, String displayName, String chatUri, String body, String globalMsgId,
            String dateTime) {
        // The display name fills the sender slot, and the service kind is 0.
        storeGroupIncoming(scGroupId, displayName, chatUri, body, globalMsgId, dateTime, BaseMessage.MESSAGE_TYPE_LOCATION, 0);
    }

    /** A received group message. */
    @Override
    public void insertMmsMessage(long scGroupId, String senderUri, String chatUri, String body, String globalMsgId,
            String dateTime, String distImdn, int serviceKind) {
        storeGroupIncoming(scGroupId, senderUri, chatUri, body, globalMsgId, dateTime, BaseMessage.MESSAGE_TYPE_TEXT,
                serviceKind);
    }

    private void storeGroupIncoming(long scGroupId, String senderUri, String chatUri, String body, String globalMsgId,
            String dateTime, int messageType, int serviceKind) {
        ChatGroupInfo2 info = groupByScId(scGroupId);
        // When the cache and the sc_group_id lookup both fail, the group is found through its chat
        // uri. insertGroupInfo relies on this by passing -1.
        if (info == null && chatUri != null) {
            long threadId = GroupMessageTable.getThreadIdByGlobalMsgIdAlt(chatUri);
            info = ChatGroupStore.getGroupChatByThreadId(threadId);
        }
        if (info == null) {
            this.logger.error("insertMmsMessage: no group " + scGroupId);
            return;
        }
        boolean mine = isCurrentUser(senderUri);
        // The sender is stored as its user part, and mine marks a message from this user's own
        // number.
        long recordId = MessageDao.getInstance().insertIncomingGroupMessage(info.getThreadId(), number(senderUri),
                dateTime, body, System.currentTimeMillis(), mine, globalMsgId, null, messageType, serviceKind);
        broadcastIncomingMessage(null, recordId, BaseMessage.CHAT_TYPE_GROUP);
    }

    /** Subject change confirmed. */
    @Override
    public void setRead(long partpListId, boolean modified) {
        // The boolean is sent as the string "true" or "false".
        broadcast("com.huawei.rcs.message.EVENT_GROUP_SUBJECT_MODIFY_RESULT", "result", String.valueOf(modified));
    }

    /** A received location message from a single-chat peer. */
    @Override
    public void insertConversation(String globalMsgId, String displayName, String peerUri, String body,
            String dateTime, boolean needDisplay) {
        // Stored in the received box, unread, with the current time; the peer's date string is
        // stored as the global date.
        long id = insertSingleMessage(number(peerUri), body, 1, BaseMessage.MESSAGE_TYPE_LOCATION,
                BaseMessage.STATUS_RECV_OK, System.currentTimeMillis(), false, globalMsgId, dateTime, needDisplay, 0);
        broadcastIncomingMessage(null, id, BaseMessage.CHAT_TYPE_SINGLE);
    }

    /** A received single-chat text (also short, system and bulletin messages). */
    @Override
    public void insertConversationDetail(String globalMsgId, String displayName, String peerUri, String text,
            String dateTime, boolean isShortMessage, int seqNum, int total, int ref, String convId, String contId,
            String replyToContId, String replyTo, boolean needDisplay, int serviceKind, int kind) {
        String from = number(peerUri);
        // A global id that is already stored marks a duplicate, which is dropped before any row or
        // broadcast. A null global id skips this check.
        if (globalMsgId != null && MessageDao.getMessageId(globalMsgId) > 0) {
            return;
        }
        // kind 7 is an enterprise bulletin
        long id = insertSingleMessage(from, text, 1,
                kind == 7 ? BaseMessage.MESSAGE_TYPE_ENTERPRISE_BULLETIN : BaseMessage.MESSAGE_TYPE_TEXT,
                BaseMessage.STATUS_RECV_OK, System.currentTimeMillis(), false, globalMsgId, dateTime, needDisplay,
                serviceKind);
        // When the message carries a conversation id, the thread's conversation record gets it:
        // updated if it exists, created otherwise. A failed insert with id -1 skips this.
        if (id > 0 && convId != null) {
            long threadId = MessageDao.getThreadIdByMsgId(id);
            if (MessageDao.isConversationExist(threadId, false)) {
                MessageDao.updateConversationKey(threadId, convId);
            } else {
                MessageDao.insertConversationRecord(threadId, convId, from, null, System.currentTimeMillis(), 0, null,
                        peerUri);
            }
        }
        broadcastIncomingMessage(null, id, BaseMessage.CHAT_TYPE_SINGLE);
    }

    /** The peer is composing (or stopped). */
    @Override
    public void updateGroupState(String uri, boolean composing, int chatType, long groupId) {
        // chatType and groupId are not forwarded, and nothing is sent without a context.
        if (this.context != null) {
            Intent intent = new Intent("com.huawei.rcs.message.COMPOSING");
            intent.putExtra("uri", uri);
            intent.putExtra("composing", composing);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        }
    }

    /** A received file offer of a single or group chat: stored as a file message to download. */
    @Override
    public void insertGroupInfo(String peerUri, boolean groupChat, String globalMsgId, String globalMsgTime,
            String fileName, long fileSize, String fileId, int fileStatus) {
        if (groupChat) {
            // peerUri is the group's chat uri; the sender is not handed in
            storeGroupIncoming(-1, peerUri, peerUri, fileName, globalMsgId, globalMsgTime,
                    BaseMessage.MESSAGE_TYPE_FILE_EXT, 0);
            return;
        }
        // Stored as waiting to download; the extension row then receives file_id and file_status.
        long id = insertSingleMessage(number(peerUri), fileName, 1, BaseMessage.MESSAGE_TYPE_FILE_EXT,
                BaseMessage.STATUS_WAIT_TO_DOWNLOAD, System.currentTimeMillis(), false, globalMsgId, globalMsgTime,
                true, 0);
        ContentValues cv = new ContentValues();
        cv.put("file_id", fileId);
        cv.put("file_status", Integer.valueOf(fileStatus));
        MessageDao.contentResolver.update(MessageDao.extOf(id), cv, null, null);
        broadcastIncomingMessage(null, id, BaseMessage.CHAT_TYPE_SINGLE);
    }

    /** True when the message is stored and its global id recorded. */
    @Override
    public boolean hasMessage(long msgId, String globalMsgId) {
        // The global id is written only when none is recorded yet, so an existing one is kept.
        // Existence is then checked in the SMS table.
        if (MessageDao.getGlobalMsgIdByRecordId(msgId) == null) {
            SmsExtTable.setGlobalIdByMsgId(MessageDao.contentResolver, msgId, globalMsgId);
        }
        return MessageDao.getMessage(msgId, BaseMessage.CHAT_TYPE_SINGLE) != null;
    }

    @Override
    public void deleteMessage(long partpListId, long removedPartpListId) {
        // A member removal succeeded, reported with result "0".
        broadcast("com.huawei.rcs.message.EVENT_GROUP_MEMBER_REMOVE_RESULT", "result", "0");
    }

    @Override
    public void deleteByTimestamp(long partpListId, String reason, long statusCode) {
        // A member removal failed, and reason becomes the result extra.
        broadcast("com.huawei.rcs.message.EVENT_GROUP_MEMBER_REMOVE_RESULT", "result", reason);
    }

    /** A group was not found on the server: it is marked ended. */
    @Override
    public void deleteByAddress(long partpListId, String globalGroupId, String chatUri) {
        // The group is found through its chat uri. A thread id of 0 or less leaves everything
        // unchanged.
        long threadId = GroupMessageTable.getThreadIdByGlobalMsgIdAlt(chatUri);
        if (threadId > 0) {
            ChatGroupStore.updateStatus(MessageDao.contentResolver, threadId, 3);
        }
    }

    /** The group this user created is created on the server. */
    @Override
    public void deleteMessageDetail(long scGroupId, String globalGroupId, String chatUri, String convId, String contId,
            String replyToContId) {
        ChatGroupInfo2 info = groupByScId(scGroupId);
        if (info == null) {
            return;
        }
        long threadId = info.getThreadId();
        // The global id, conversation id and created status 1 are stored first. The cache entry is
        // then dropped so later groupByScId calls reload the updated row, and the held messages
        // are resent.
        MessageDao.getInstance().setGroupGlobalId(threadId, globalGroupId, chatUri);
        ChatGroupStore.updateConversationId(MessageDao.contentResolver, threadId, convId);
        ChatGroupStore.updateStatus(MessageDao.contentResolver, threadId, 1);
        this.groupEntries.remove(Long.valueOf(scGroupId));
        clearPendingGroupMessages(threadId, true);
        synchronized (listeners) {
            for (Iterator it = listeners.iterator(); it.hasNext();) {
                // Every listener is cast to ThreadStorage and gets the flag before the name.
                ThreadStorage listener = (ThreadStorage) it.next();
                listener.setFlag(info.getName(), chatUri, true);
                // the messaging manager now sends the files held for the group (setWaitGroupFileMessage)
                listener.setName(info.getName(), chatUri);
            }
        }
    }

    /** This user was invited into a group that the stack already joined. */
    @Override
    public void deleteMessageFull(long scGroupId, String subject, String globalGroupId, String chatUri, String convId,
            String contId, String replyToContId) {
        if (groupByScId(scGroupId) == null) {
            // Only an unknown group is stored, through the same path as an invitation, with
            // partpListId 0 and no inviter uri; a known group is left as it is.
            insertChatMessage(scGroupId, 0, globalGroupId, subject, null, convId, chatUri);
        }
    }

    /** True when the mass message is stored and its global id recorded. */
    @Override
    public boolean isMessageDeleted(long msgId, String globalMsgId) {
        // Existence is checked in the group table, where mass messages are stored.
        return MessageDao.getMessage(msgId, BaseMessage.CHAT_TYPE_GROUP) != null;
    }

    /** Group creation failed: the stored group is removed. */
    @Override
    public void clearConversation(long scGroupId) {
        // The group row and its cache entry are removed; member rows are not touched here.
        ChatGroupInfo2 info = groupByScId(scGroupId);
        if (info != null) {
            ChatGroupStore.deleteByThreadId(MessageDao.contentResolver, info.getThreadId());
            this.groupEntries.remove(Long.valueOf(scGroupId));
        }
    }

    /** The group's subject changed on the server. */
    @Override
    public void updateSubject(long partpListId, String globalGroupId) {
        // Only the global group id reaches the app; unlike updateDraft, no stored subject changes
        // here.
        broadcast("com.huawei.rcs.message.EVENT_GROUP_SUBJECT_CHANGE", "groupId", globalGroupId);
    }

    @Override
    public long findThreadId(String globalMsgId) {
        // Returns the message record id for this global id; a lookup result of 0 or less becomes
        // -1.
        long id = MessageDao.getMessageId(globalMsgId);
        return id > 0 ? id : -1;
    }

    /** A participant entered a group. */
    @Override
    public void removeConversation(long partpListId) {
        // The participant list id is sent as a decimal string.
        broadcast("com.huawei.rcs.message.EVENT_GROUP_PARTP_INFO_CHANGE", "partpList", String.valueOf(partpListId));
    }

    /** The group's subject changed. */
    @Override
    public void updateDraft(long scGroupId, String subject) {
        // The stored subject changes only for a known group, but the broadcast goes out either
        // way.
        ChatGroupInfo2 info = groupByScId(scGroupId);
        if (info != null) {
            ChatGroupStore.updateSubject(MessageDao.contentResolver, info.getThreadId(), subject);
        }
        broadcast("com.huawei.rcs.message.EVENT_GROUP_SUBJECT_CHANGE", "subject", subject);
    }

    @Override
    public long findConversationId(String globalMsgId) {
        MessageDao.init();
        // Returns the group-table row id with this global id, or -1; the cursor is closed on every
        // path.
        Cursor c = MessageDao.contentResolver.query(GroupMessageTable.contentUri, new String[] { "_id" },
                "global_id = ?", new String[] { globalMsgId }, null);
        try {
            return c != null && c.moveToFirst() ? c.getLong(0) : -1;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /** A participant left a group. */
    @Override
    public void archiveConversation(long partpListId) {
        // The participant list id is sent as a decimal string.
        broadcast("com.huawei.rcs.message.EVENT_GROUP_MEMBER_CHANGE", "partpList", String.valueOf(partpListId));
    }

    /** A group message was sent. */
    @Override
    public void lockConversation(long msgId) {
        // Routed through updateSendStatus so the forward-only rule applies: a sent report after
        // delivered changes nothing.
        updateSendStatus(msgId, null, STATE_SENT);
    }

    /** A group message failed. */
    @Override
    public void unlockConversation(long msgId) {
        // Through updateSendStatus, the failure takes effect only while the row is still sending.
        updateSendStatus(msgId, null, STATE_FAILED);
    }

    /** A conference invitation arrived. */
    @Override
    public void deleteByUri(String invite) {
        // Only the invite string reaches the app, under the extra "invite".
        broadcast("com.huawei.rcs.message.EVENT_IPMESSAGE_INCOMING", "invite", invite);
    }
}
