/*
 * Tracks outgoing messages and pending group creations in static lists and maps, times them out
 * and resends them through one Handler, and reports resends and failures through the imSender and
 * fileSender callbacks. addToResendList queues an entity and posts its what 1 timeout; retrySend
 * resends it by message and chat type and counts attempts against maxRetryTimes;
 * removeFromResendList drops it and cancels its queued handler messages. addToReCreateGroupList
 * and reCreateGroup drive group creation with a per-thread request count. All state is static and
 * shared with RetryMessageHandler and LoginStatusReceiver, and setContext supplies the Context
 * used by the database and network checks.
 */
package com.huawei.rcs.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.core.NetworkUtils;
import com.huawei.rcs.core.RcsConfig;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.utils.log.Logger;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MessageRetryManager {
    /**
     * Keys for RcsConfig.getDmConfig. Wherever both are read, a value of "0" under the first lets
     * the second, read as whole seconds, replace reCreateTimeout.
     */
    private static final String RCS_DM_SUPPORT_OFFLINE = "./IM/RCS/Ext/RCS-e/imCapAlwaysON";
    private static final String RCS_DM_DELIVERTY_TIMEOUT = "./APPLICATION/joyn/deliveryTimeout";
    static Logger logger = Logger.getLogger(MessageRetryManager.class.getName());
    /**
     * Set only by the first setContext(Context) call, which registers loginStatusReceiver with it.
     */
    private static LocalBroadcastManager broadcastManager = null;
    /**
     * Holds one MessageRetryEntity per global id, since addToResendList(String, int, int) refuses duplicates.
     * RetryMessageHandler reads and removes entries here too.
     */
    static List sendMessageList = new ArrayList();
    /**
     * Keyed by Long thread id with the ChatGroupInfo2 passed to addToReCreateGroupList;
     * reLoopCreateGroup(), reCreateGroup(long) and the what 2 timeout read or clear it.
     */
    static ConcurrentHashMap groupWaitCreateMap = new ConcurrentHashMap();// 等待服务器创建的群组
    /**
     * Holds ids whose retries ran out while broadcast failure is off. reSendChatMessage() and reSendGroupMsgForCreated() remove them from
     * sendMessageList after posting resends.
     */
    private static List waitRetryList = new ArrayList();
    /**
     * Scratch list used only inside markAllSendingMessageAsFailed(), emptied before it returns.
     */
    private static List timeoutList = new ArrayList();
    /**
     * Only its keys, Long thread ids, are read here, by reLoopAutoCreateGroup(); nothing in this
     * class removes them.
     */
    protected static ConcurrentHashMap autoCreateGroupMap = new ConcurrentHashMap();
    /**
     * Maps a thread id to the number of create-group requests sent by reCreateGroup(long); removeReCreateGroupList(long) clears it
     * together with the wait entry.
     */
    private static HashMap createdTimesMap = new HashMap();
    /**
     * Any entry here makes reCreateGroup(long) request creation while the count allows.
     */
    private static HashMap groupRetryMap = new HashMap();
    /**
     * Stored by the first setContext(Context) call and never replaced; the network check and the
     * table lookups pass it on.
     */
    private static Context context = null;
    /**
     * Starts true in setContext(Context), turns false whenever a resend or group creation finds
     * the server disconnected, and true again when retrySend finds it connected. addToResendList
     * reads it to choose waitType 1 or 2.
     */
    private static boolean serverConnected = false;
    /**
     * Rewritten from getSupAutoResend() before every retry decision: 3 with auto-resend on, 0 with it off.
     */
    static int maxRetryTimes = 3;
    /**
     * Delay in milliseconds for both the what 2 group-creation timeout and the what 1 per-message
     * timeout, 180000 by default. Once replaced from config it keeps that value even when a later
     * read no longer qualifies.
     */
    private static int reCreateTimeout = 3 * 60 * 1000;
    /**
     * Default true, so maxRetryTimes is 3 until setSupAutoResend(false) is called.
     */
    private static boolean supAutoResend = true;
    private static String dmSupOffline = null;
    private static String dmDeliTimeout = null;
    /**
     * Default false, so exhausted messages go to waitRetryList and get what 1 timeouts from
     * reCreateGroup(long).
     */
    private static boolean supBroadFailure = false;
    /**
     * Built with Handler's no-argument constructor during class initialization, so it runs on the
     * looper of the thread that first uses this class; that thread needs a looper or construction
     * fails.
     */
    static Handler handler = new RetryMessageHandler();
    /**
     * The receiver writes loginStatus of this instance, which is the one whose setContext(Context) ran
     * first.
     */
    private BroadcastReceiver loginStatusReceiver = new LoginStatusReceiver(this);
    /**
     * Starts at 0; the receiver overwrites it with each broadcast's status and reads it only for
     * logging.
     */
    int loginStatus;
    /**
     * The resend, failure and group-creation paths call onEvent on both callbacks directly, so
     * they must be set before any of those paths run.
     */
    static EventCallback imSender;
    static EventCallback fileSender;

    /**
     * Returns the live map itself, so callers change it in place.
     */
    public static HashMap getGroupRetryMap() {
        return groupRetryMap;
    }

    protected static ConcurrentHashMap getGroupWaitCreateMap() {
        return groupWaitCreateMap;
    }

    public MessageRetryManager() {
        loginStatus = 0;
    }

    public final void setContext(Context appContext) {
        // Only the first call takes effect: the static context guard registers the receiver once
        // and ignores every later Context, including one passed from another instance. The config
        // values read here are only logged; addToResendList and addToReCreateGroupList read them
        // again.
        if (context == null) {
            context = appContext;
            broadcastManager = LocalBroadcastManager.getInstance(appContext);
            broadcastManager.registerReceiver(loginStatusReceiver, new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
            serverConnected = true;
            dmSupOffline = RcsConfig.getDmConfig(RCS_DM_SUPPORT_OFFLINE);
            dmDeliTimeout = RcsConfig.getDmConfig(RCS_DM_DELIVERTY_TIMEOUT);
            logger.logDebug("setContext param default dmSupOffline = " + dmSupOffline + " dmDeliTimeout = " + dmDeliTimeout);
        }
    }

    public static void setImSender(EventCallback eventcallback) {
        imSender = eventcallback;
    }

    public static void setFileSender(EventCallback eventcallback) {
        fileSender = eventcallback;
    }

    /**
     * Scans sendMessageList in order and returns the first match, or null; a null id returns null.
     * An entry matches when its id equals strGlobalId, or, for msgType 4, when
     * MessageDao.getGlobalTransId(strGlobalId, entry chatType) returns the entry's id, so a caller
     * may pass an id that maps to a file entry. Each msgType 4 entry passed before a match costs
     * one lookup. Example: list [A type 1, B type 4], lookup X, getGlobalTransId(X, B.chatType)
     * returns B's id: A fails, B is returned.
     */
    public static MessageRetryEntity getRetryEntity(String strGlobalId) {
        MessageRetryEntity msgRetryEntity = null;

        if (strGlobalId != null) {
            for (int i = 0; i < sendMessageList.size(); i++) {
                if (strGlobalId.equals(((MessageRetryEntity)sendMessageList.get(i)).globalMsgId)) {
                    msgRetryEntity = (MessageRetryEntity)sendMessageList.get(i);
                    logger.logDebug("getMessageRetryEntity strGlobalMsgId = " + strGlobalId);
                    break;
                }
                if (((MessageRetryEntity)sendMessageList.get(i)).msgType == 4) {
                    String strGlobalTransTd = MessageDao.getGlobalTransId(strGlobalId, ((MessageRetryEntity)sendMessageList.get(i)).chatType);

                    if (!TextUtils.isEmpty(strGlobalTransTd) && strGlobalTransTd.equals(((MessageRetryEntity)sendMessageList.get(i)).globalMsgId)) {
                        msgRetryEntity = (MessageRetryEntity)sendMessageList.get(i);
                        logger.logDebug("getMessageRetryEntity FileMessage strGlobalTransTd = " + strGlobalTransTd);
                        break;
                    }
                }
            }
        }
        return msgRetryEntity;
    }

    /**
     * Posts a what 5 for every queued id, 100 ms ahead, so the handler later marks each exhausted,
     * reports its failure and removes it. The entries stay in sendMessageList until those messages
     * run; an id already removed by then is only logged.
     */
    public static void markAllSendingMessageAsFailed() {
        for (int i = 0; i < sendMessageList.size(); i++) {
            String strGlobalId = ((MessageRetryEntity)sendMessageList.get(i)).globalMsgId;
            timeoutList.add(strGlobalId);
        }
        for (Iterator iterator = timeoutList.iterator(); iterator.hasNext();) {
            String strGlobalId = (String)iterator.next();
            handler.sendMessageDelayed(handler.obtainMessage(5, strGlobalId), 100L);
            logger.logDebug("markAllSendingMessageAsFailed MESSAGE_ALL send timeout,globalId = " + strGlobalId);
        }

        timeoutList.clear();
    }

    // Every type other than text (1, 17-20) and location (3) is treated as a file.
    static boolean isFileMessageType(int msgType) {
        return msgType != 1 && msgType != 20 && msgType != 19 && msgType != 18 && msgType != 3 && msgType != 17;
    }

    /**
     * Returns true unless LoginApi reports a login and the network check passes for the stored
     * context.
     */
    private static boolean isServerDisconnected() {
        boolean flag = true;
        if (LoginApi.isLoggedIn() && NetworkUtils.isNetworkAvailable2(context))
            flag = false;
        return flag;
    }

    /**
     * Returns false for null and true for any non-file type. For a file whose stored status is 1
     * or 2 it returns false, unless the network is unavailable, then true; any other file status
     * returns true. The status is read with the group flag set for chatType 2. Example: a file
     * entry with status 2 while online gives false, so the what 1 timeout leaves it queued.
     */
    public static boolean isNeedUpdateMessageStatus(MessageRetryEntity msgRetryEntity) {
        boolean isUpdate = false;
        boolean bIsFile;

        if (msgRetryEntity != null) {
            boolean bIsGroupChat = 2 == msgRetryEntity.chatType;
            int status = MessageDao.getMessageStatus(msgRetryEntity.globalMsgId, bIsGroupChat);
            bIsFile = isFileMessageType(msgRetryEntity.msgType);
            logger.logDebug("isNeedUpdateMessageStatus() status = " + status + " bIsFile = " + bIsFile);
            if (bIsFile && (1 == status || 2 == status)) {
                isUpdate = false;
            } else {
                isUpdate = true;
                logger.logDebug("isNeedUpdateMessageStatus() isUpdate = " + isUpdate);
            }
            if (bIsFile && (1 == status || 2 == status) && !NetworkUtils.isNetworkAvailable2(context)) {
                isUpdate = true;
                logger.logDebug("isNeedUpdateMessageStatus() No Network isUpdate = " + isUpdate);
            }
            logger.logDebug("isNeedUpdateMessageStatus() isUpdate = " + isUpdate);
        }
        return isUpdate;
    }

    /**
     * Stores or replaces the thread's group info and posts a what 2 timeout carrying threadId.
     * removeReCreateGroupList(long) does not cancel that message, so the handler clears the thread
     * again after the delay; adding the same thread twice posts two timeouts, and the first to
     * fire removes the entry.
     */
    public static void addToReCreateGroupList(Long threadId, ChatGroupInfo2 chatGroupInfo) {
        groupWaitCreateMap.put(threadId, chatGroupInfo);
        dmSupOffline = RcsConfig.getDmConfig(RCS_DM_SUPPORT_OFFLINE);
        dmDeliTimeout = RcsConfig.getDmConfig(RCS_DM_DELIVERTY_TIMEOUT);
        logger.logDebug("addToReCreateGroupList threadId " + threadId + " dmSupOffline = " + dmSupOffline + " dmDeliTimeout = "
                + dmDeliTimeout);
        // Example: first value "0" and second "30" give 30 * 1000 = 30000 ms; otherwise the
        // previous reCreateTimeout stays. A non-numeric second value makes Integer.parseInt throw
        // NumberFormatException out of this method.
        if ("0".equals(dmSupOffline) && !TextUtils.isEmpty(dmDeliTimeout)) {
            reCreateTimeout = Integer.parseInt(dmDeliTimeout) * 1000;
        }
        handler.sendMessageDelayed(handler.obtainMessage(2, threadId), reCreateTimeout);
    }

    /**
     * Long.valueOf matches the Long keys stored by addToReCreateGroupList and reCreateGroup(long).
     * Pending what 2 messages stay queued.
     */
    public static void removeReCreateGroupList(long threadId) {
        logger.logDebug("removeReCreateGroupList threadId " + threadId);
        groupWaitCreateMap.remove(Long.valueOf(threadId));
        createdTimesMap.remove(Long.valueOf(threadId));
    }

    /**
     * A second call for an id already queued, directly or through a file transfer id that
     * getRetryEntity(String) maps, only logs. A new entity gets retryTime 0, waitType 1 while
     * serverConnected is true and 2 otherwise, and a what 1 timeout after reCreateTimeout;
     * retrySend does not restart that timeout.
     */
    public static void addToResendList(String globalId, int msgType, int chatType) {
        if (getRetryEntity(globalId) != null) {
            logger.logDebug("AddToResendList mSendMessageMap have " + globalId);
        } else {
            logger.logDebug("AddToResendList bServerConnected = " + serverConnected);
            int waitType;
            if (serverConnected) {
                waitType = 1;
            } else {
                waitType = 2;
            }
            MessageRetryEntity msgRetryEntity = new MessageRetryEntity(globalId, msgType, chatType, waitType);
            dmSupOffline = RcsConfig.getDmConfig(RCS_DM_SUPPORT_OFFLINE);
            dmDeliTimeout = RcsConfig.getDmConfig(RCS_DM_DELIVERTY_TIMEOUT);
            if ("0".equals(dmSupOffline) && !TextUtils.isEmpty(dmDeliTimeout)) {
                reCreateTimeout = Integer.parseInt(dmDeliTimeout) * 1000;
            }
            // The what 1 obj is this globalId instance, which the entity also keeps; removeFromResendList(String)
            // relies on that to cancel it.
            handler.sendMessageDelayed(handler.obtainMessage(1, globalId), reCreateTimeout);
            sendMessageList.add(msgRetryEntity);
            logger.logDebug("addToResendList strGlobalId =" + globalId + " msgtype=" + msgType + " chatType = "
                    + chatType + " dmSupOffline = " + dmSupOffline + " dmDeliTimeout = " + dmDeliTimeout + " sendMap count = "
                    + sendMessageList.size());
        }
    }

    /**
     * Removes queued group and mass chat entries (chatType 2 or 3) whose stored row belongs to
     * threadId. Types 1 and 3 are looked up as group messages and the rest as file transfers; the
     * ids collected come from those rows and are resolved again by removeFromResendList(String).
     */
    public static void removeGroupMsgFromList(long threadId) {
        String globalId;
        List globalIdList = new ArrayList();
        logger.logDebug("RemoveGroupMsgFromList threadid =" + threadId);
        try {
            for (int i = 0; i < sendMessageList.size(); i++) {
                MessageRetryEntity msgRetryEntity = (MessageRetryEntity)sendMessageList.get(i);
                if (2 == msgRetryEntity.chatType || 3 == msgRetryEntity.chatType) {
                    if (1 == msgRetryEntity.msgType || 3 == msgRetryEntity.msgType) {
                        GroupMessage groupMessage = GroupMessageTable.getMessageByGlobalMsgId(context, msgRetryEntity.globalMsgId);
                        if (groupMessage != null && groupMessage.getThreadId() == threadId) {
                            globalIdList.add(groupMessage.getGlobalMsgId());
                        }
                    } else {
                        FileTransferEntry entry = MessageDao.getInstance().getFileTransferEntry(msgRetryEntity.globalMsgId);
                        if (entry != null && entry.getThreadId() == threadId) {
                            globalIdList.add(entry.getGlobalTransferId());
                        }
                    }
                }
            }

        } catch (ConcurrentModificationException ex) {
            logger.logDebug("RemoveGroupMsgFromList ConcurrentModificationException");
        }
        // Ids are collected first and removed here, since removeFromResendList(String) shrinks sendMessageList and
        // removing inside the indexed loop would skip the following entry.
        for (Iterator iterator = globalIdList.iterator(); iterator.hasNext(); removeFromResendList(globalId)) {
            globalId = (String)iterator.next();
        }

        globalIdList.clear();
    }

    /**
     * Resolves the id through getRetryEntity(String), so a mapped file transfer id also works. It
     * removes the entity and cancels its queued what 1, 3, 4 and 6 messages; a pending what 5 is
     * not cancelled and later finds no entity.
     */
    public static void removeFromResendList(String strGlobalId) {
        if (sendMessageList.size() == 0) {
            logger.logDebug("RemoveFromResendList mSendMessageMap is empty");
        } else {
            MessageRetryEntity entry = getRetryEntity(strGlobalId);
            if (entry == null) {
                logger.logDebug("RemoveFromResendList msgEntry is empty strGlobalMsgId = " + strGlobalId);
            } else {
                sendMessageList.remove(entry);
                // An entry with an empty id keeps its queued handler messages.
                if (!TextUtils.isEmpty(entry.globalMsgId)) {
                    handler.removeMessages(1, entry.globalMsgId);
                    handler.removeMessages(3, entry);
                    handler.removeMessages(4, entry);
                    handler.removeMessages(6, entry);
                }
                logger.logDebug("RemoveFromResendList strGlobalId =" + entry.globalMsgId + ",msgtype=" + entry.msgType
                        + ",chatType = " + entry.chatType + "; sendmap count = " + sendMessageList.size());
            }
        }
    }

    /**
     * Returns false and marks the server disconnected when offline. Otherwise it sets sendState 8
     * on every entry and posts what 3 for single chats and what 6 for mass chats. Group chat
     * entries are resent by reSendGroupMsgForCreated() instead.
     */
    public static boolean reSendChatMessage() {
        boolean flag = true;
        if (isServerDisconnected()) {
            logger.logDebug("reSendChatMessage server disconnect");
            serverConnected = false;
            flag = false;
        } else {
            logger.logDebug("reSendChatMessage mSendMessageMap.size =" + sendMessageList.size());
            try {
                for (int i = 0; i < sendMessageList.size(); i++) {
                    MessageRetryEntity msgReEntry = (MessageRetryEntity)sendMessageList.get(i);

                    if (msgReEntry != null) {
                        // retrySend passes this state as the third onEvent argument for
                        // single-chat text resends.
                        msgReEntry.sendState = 8;
                        logger.logDebug("reSendChatMessage chatType = " + msgReEntry.chatType);
                        if (1 == msgReEntry.chatType) {
                            handler.sendMessageDelayed(handler.obtainMessage(3, msgReEntry), 0 * i);
                        }
                        if (3 == msgReEntry.chatType) {
                            handler.sendMessageDelayed(handler.obtainMessage(6, msgReEntry), 0 * i);
                        }
                    }
                }

            } catch (ConcurrentModificationException e) {
                logger.logDebug("reSendSingleChatMessage ConcurrentModificationException");
            }
            String globalId;
            // This runs after the posts above. Entries whose retries ran out lose the resend just
            // queued for them when removeFromResendList(globalId) cancels it. The update clause removes each id after
            // it is read.
            for (Iterator iterator = waitRetryList.iterator(); iterator.hasNext(); removeFromResendList(globalId)) {
                globalId = (String)iterator.next();
            }

            waitRetryList.clear();
        }
        return flag;
    }

    /**
     * Works like reSendChatMessage(), but posts what 4 for every queued entry whatever its chat type, and sets no
     * sendState.
     */
    public static boolean reSendGroupMsgForCreated() {
        boolean flag = true;
        if (isServerDisconnected()) {
            logger.logDebug("reSendGroupMsgForCreated server disconnect");
            serverConnected = false;
            flag = false;
        } else {
            logger.logDebug("reSendGroupMsgForCreated mSendMessageMap.size =" + sendMessageList.size());
            try {
                for (int i = 0; i < sendMessageList.size(); i++) {
                    MessageRetryEntity msgReEntry = (MessageRetryEntity)sendMessageList.get(i);
                    handler.sendMessageDelayed(handler.obtainMessage(4, msgReEntry), 0 * i);
                }

            } catch (ConcurrentModificationException e) {
                logger.logDebug("reSendGroupMsgForCreated ConcurrentModificationException");
            }
            String globalId;
            // Draining waitRetryList cancels the what 4 just posted for each exhausted id, as in
            // reSendChatMessage().
            for (Iterator iterator = waitRetryList.iterator(); iterator.hasNext(); removeFromResendList(globalId)) {
                globalId = (String)iterator.next();
            }
            waitRetryList.clear();
        }
        return flag;
    }

    /**
     * reCreateGroup(long) may remove the current key through removeReCreateGroupList(long). The ConcurrentHashMap key iterator
     * tolerates that without ConcurrentModificationException. Always returns true.
     */
    public final boolean reLoopCreateGroup() {
        for (Iterator iterator = groupWaitCreateMap.keySet().iterator(); iterator.hasNext();) {
            Long lThreadId = (Long)iterator.next();
            logger.logDebug("reLoopCreateGroup lThreadId = " + lThreadId);
            // The result is ignored; each waiting thread is evaluated on its own.
            reCreateGroup(lThreadId.longValue());
        }

        return true;
    }

    /**
     * Sends event 13 for each auto-create thread. Offline is checked per thread, and offline
     * threads are skipped, not retried here. imSender must have been set through setImSender(EventCallback).
     */
    public static void reLoopAutoCreateGroup() {
        for (Iterator iterator = autoCreateGroupMap.keySet().iterator(); iterator.hasNext();) {
            Long lThreadId = (Long)iterator.next();
            logger.logDebug("reLoopAutoCreateGroup lThreadId = " + lThreadId);
            if (isServerDisconnected()) {
                logger.logDebug("reLoopAutoCreateGroup server disconnected, wait server connected.");
                continue;
            }
            // Thread ids stay in autoCreateGroupMap, so every call sends event 13 again for each
            // of them.
            imSender.onEvent(13, lThreadId, -1L, null);
        }
    }

    /**
     * Decides whether to ask imSender (event 10) to create the group for threadId again, counting
     * requests in createdTimesMap. The scan looks for a queued group-chat entry (chatType 2) of
     * this thread with retries left, where a file entry also needs transfer status 7 or 0. The
     * counts then override the scan: a waiting thread is refused once its count exceeds
     * maxRetryTimes, and any entry in groupRetryMap or sendMessageList forces creation while the
     * count is at most maxRetryTimes. Example: with maxRetryTimes 3 a waiting thread gets at most
     * four requests, at counts 0 to 3.
     */
    public static boolean reCreateGroup(long threadId) {
        boolean bNeedCreate = true;
        Integer createdTimes = Integer.valueOf(0);
        logger.logDebug("reCreateGroup threadId = " + threadId);
        if (getSupAutoResend()) {
            maxRetryTimes = 3;
        } else {
            maxRetryTimes = 0;
        }
        int i = 0;
        try {
            bNeedCreate = false;
            for (i = 0; i < sendMessageList.size(); i++) {
                MessageRetryEntity msgReEntry = (MessageRetryEntity)sendMessageList.get(i);
                logger.logDebug("mSendMessageMap mSendMessageMap.size = " + sendMessageList.size());
                if (2 == msgReEntry.chatType) {
                    if (1 == msgReEntry.msgType || 3 == msgReEntry.msgType) {
                        GroupMessage groupMessage = GroupMessageTable.getMessageByGlobalMsgId(context, msgReEntry.globalMsgId);
                        if (groupMessage != null && groupMessage.getThreadId() == threadId && msgReEntry.retryTime < maxRetryTimes) {
                            bNeedCreate = true;
                            break;
                        }
                        // This exhausted check does not compare thread ids, so every exhausted
                        // group entry scanned before a break gets a what 1, 100 ms ahead, and goes
                        // through the timeout handling.
                        if (msgReEntry.retryTime >= maxRetryTimes && !getSupBroadFailure()) {
                            handler.sendMessageDelayed(handler.obtainMessage(1, msgReEntry.globalMsgId), 100L);
                        }
                    } else {
                        FileTransferEntry entry = FileTransferTable.getFileTransferInfoByGlobalTransId(context, msgReEntry.globalMsgId, 2);
                        if (entry != null && entry.getThreadId() == threadId && msgReEntry.retryTime < maxRetryTimes && (entry.getStatus() == 7 || entry.getStatus() == 0)) {
                            bNeedCreate = true;
                            break;
                        }
                        if (msgReEntry.retryTime >= maxRetryTimes && !getSupBroadFailure()) {
                            handler.sendMessageDelayed(handler.obtainMessage(1, msgReEntry.globalMsgId), 100L);
                        }
                    }
                }
            }

        } catch (ConcurrentModificationException e) {
            logger.logDebug("reCreateGroup ConcurrentModificationException");
            // A concurrent change discards the scan result; the count checks below can still set
            // it true.
            bNeedCreate = false;
        }
        // get and containsKey box threadId to Long, matching the keys stored by put below and by
        // addToReCreateGroupList.
        createdTimes = (Integer)createdTimesMap.get(threadId);
        if (createdTimes == null) {
            createdTimes = 0;
        }
        if (groupWaitCreateMap.containsKey(threadId)) {
            if (createdTimes.intValue() > maxRetryTimes) {
                bNeedCreate = false;
            }
        }
        // The list check counts every queued entry, including single and mass chats and other
        // threads. Example: maxRetryTimes 3, count 2, one single-chat entry queued: the scan gives
        // false, this sets true, event 10 goes out and the count becomes 3.
        if (groupRetryMap.size() > 0 || sendMessageList.size() > 0) {
            if (createdTimes.intValue() <= maxRetryTimes) {
                bNeedCreate = true;
            }
        }
        logger.logDebug("reCreateGroup bNeedCreate = " + bNeedCreate);
        if (bNeedCreate) {
            // While disconnected the method still returns true but sends nothing and leaves the
            // count unchanged; reLoopCreateGroup() on a later status 1 broadcast tries again for
            // threads still waiting.
            if (isServerDisconnected()) {
                logger.logDebug("reCreateGroup server disconnected, wait server connected.");
                serverConnected = false;
            } else {
                createdTimes = Integer.valueOf(createdTimes.intValue() + 1);
                createdTimesMap.put(threadId, createdTimes);
                logger.logDebug("reCreateGroup createdTimes = " + createdTimes);
                imSender.onEvent(10, threadId, -1L, null);
            }
        } else {
            // Refusal drops the thread's wait entry, its count and the chat manager's group
            // message list for it.
            removeReCreateGroupList(threadId);
            ServiceLocator.getChatManager().removeGroupMessageList(threadId);
        }
        return bNeedCreate;
    }

    /**
     * Returns false only for an empty id, an unknown id, or retries exhausted while broadcast
     * failure is off, which also adds the id to waitRetryList once per call. It returns true while
     * disconnected, setting waitType 2 without counting an attempt, and true after any connected
     * attempt. Example: retryTime 2, maxRetryTimes 3, connected single-chat text: event 5 is sent
     * and retryTime becomes 3, so the next call finds the entry exhausted.
     */
    public static boolean retrySend(String strGlobalMsgId, int msgType, int chatType) {
        boolean flag = true;
        logger.logDebug("retrySend strGlobalMsgId = " + strGlobalMsgId + ",msgType = " + msgType + ",chatType = "
                + chatType);
        if (TextUtils.isEmpty(strGlobalMsgId)) {
            logger.logDebug("retrySend strGlobalMsgId is null!");
            flag = false;
        } else {
            MessageRetryEntity msgReEntry = getRetryEntity(strGlobalMsgId);
            if (msgReEntry == null) {
                logger.logDebug("retrySend mSendMessageMap is empty with strGlobalMsgId:" + strGlobalMsgId);
                flag = false;
            } else {
                if (getSupAutoResend()) {
                    maxRetryTimes = 3;
                } else {
                    maxRetryTimes = 0;
                }
                logger.logDebug("retrySend retry times = " + msgReEntry.retryTime + ", mMaxRetryTimes = "
                        + maxRetryTimes);
                // With auto-resend off maxRetryTimes is 0, so every entry is exhausted on its
                // first call and nothing is resent.
                if (msgReEntry.retryTime >= maxRetryTimes) {
                    if (getSupBroadFailure()) {
                        flag = true;
                    } else {
                        waitRetryList.add(strGlobalMsgId);
                        flag = false;
                    }
                } else if (isServerDisconnected()) {
                    logger.logDebug("retrySend server disconnected, wait server connected!");
                    serverConnected = false;
                    flag = true;
                    msgReEntry.waitType = 2;
                } else {
                    serverConnected = true;
                    flag = false;
                    msgReEntry.waitType = 1;
                    // Dispatch by message type, then chat type: text types go to imSender events
                    // 5, 8 and 16 for single, group and mass chats; location (3) goes to 6 and 11,
                    // with no mass case; file types 4 to 8 go to fileSender events 7, 9 and 17.
                    // Any other message or chat type sends nothing.
                    switch (msgReEntry.msgType) {
                        case 1:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                            switch (msgReEntry.chatType) {
                                default:
                                break;

                                case 1:
                                    if (msgReEntry == null) {
                                        logger.logDebug("reSendTextMsg msgReEntry is empty");
                                        flag = false;
                                    } else {
                                        long msgId = MessageDao.getMessageId(msgReEntry.globalMsgId);
                                        if (-1L == msgId) {
                                            logger.logDebug("reSendTextMsg msgId is -1");
                                            flag = false;
                                        } else {
                                            MessageMetadata messageMetadata = MessageDao.getMessageMetadata(context, msgId);
                                            messageMetadata.setMimeType(msgReEntry.globalMsgId);
                                            logger.logDebug("reSendTextMsg address = " + messageMetadata.address
                                                    + ",mId = " + messageMetadata.id + ",strGlobalId:" + msgReEntry.globalMsgId
                                                    + ",getGlobalMsgId" + messageMetadata.getGlobalMsgId());
                                            imSender.onEvent(5, -1L, msgReEntry.sendState, messageMetadata);
                                            flag = true;
                                        }
                                    }
                                    break;

                                case 2:
                                    if (msgReEntry == null) {
                                        logger.logDebug("reSendTextMsg msgReEntry is empty!");
                                        flag = false;
                                    } else {
                                        GroupMessage groupMessage = GroupMessageTable.getMessageByGlobalMsgId(context, msgReEntry.globalMsgId);
                                        if (groupMessage == null) {
                                            logger.logDebug("reSendTextMsg groupMessage is null!");
                                            flag = false;
                                        } else {
                                            imSender.onEvent(8, -1L, -1L, groupMessage);
                                            flag = true;
                                        }
                                    }
                                    break;

                                case 3:
                                    if (msgReEntry == null) {
                                        logger.logDebug("reSendMassMsg msgReEntry is empty!");
                                        flag = false;
                                    } else {
                                        GroupMessage groupMessage = GroupMessageTable.getMessageByGlobalMsgId(context, msgReEntry.globalMsgId);
                                        if (groupMessage == null) {
                                            logger.logDebug("reSendMassTextMsg MassMessage is null!");
                                            flag = false;
                                        } else {
                                            imSender.onEvent(16, -1L, -1L, groupMessage);
                                            flag = true;
                                        }
                                    }
                                    break;
                            }
                            break;

                        case 3:
                            switch (msgReEntry.chatType) {
                                default:
                                break;

                                case 1:
                                    if (msgReEntry == null) {
                                        logger.logDebug("reSendLocationMsg msgReEntry is empty");
                                        flag = false;
                                    } else {
                                        long msgId = MessageDao.getMessageId(msgReEntry.globalMsgId);
                                        if (-1L == msgId) {
                                            logger.logDebug("reSendLocationMsg msgId is -1");
                                            flag = false;
                                        } else {
                                            MessageMetadata messageMetadata = MessageDao.getMessageMetadata(context, msgId);
                                            LocationContent locationContent = MessageDao.getLocationContent(msgId);
                                            messageMetadata.setTitle(locationContent.getAddress());
                                            imSender.onEvent(6, -1L, -1L, messageMetadata);
                                            flag = true;
                                        }
                                    }
                                    break;

                                case 2:
                                    if (msgReEntry == null) {
                                        logger.logDebug("reSendTextMsg msgReEntry is empty!");
                                        flag = false;
                                    } else {
                                        GroupMessage groupMessage = GroupMessageTable.getMessageByGlobalMsgId(context, msgReEntry.globalMsgId);
                                        if (groupMessage == null) {
                                            logger.logDebug("reSendTextMsg groupMessage is null!");
                                            flag = false;
                                        } else {
                                            imSender.onEvent(11, -1L, -1L, groupMessage);
                                            flag = true;
                                        }
                                    }
                                    break;
                            }
                            break;

                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            switch (msgReEntry.chatType) {
                                default:
                                break;

                                case 1:
                                    if (msgReEntry == null) {
                                        logger.logDebug("reSendFile msgReEntry is empty!");
                                        flag = false;
                                    } else {
                                        FileTransferEntry entry = MessageDao.getInstance().getFileTransferEntry(msgReEntry.globalMsgId);
                                        if (entry == null) {
                                            logger.logDebug("reSendFile groupMessage is null!");
                                            flag = false;
                                        } else {
                                            fileSender.onEvent(7, -1L, -1L, entry);
                                            flag = true;
                                        }
                                    }
                                    break;

                                case 2:
                                    if (msgReEntry == null) {
                                        logger.logDebug("reSendFile msgReEntry is empty!");
                                        flag = false;
                                    } else {
                                        FileTransferEntry entry = MessageDao.getInstance().getFileTransferEntry(msgReEntry.globalMsgId);
                                        if (entry == null) {
                                            logger.logDebug("reSendFile groupMessage is null!");
                                            flag = false;
                                        } else {
                                            fileSender.onEvent(9, -1L, -1L, entry);
                                            flag = true;
                                        }
                                    }
                                    break;

                                case 3:
                                    if (msgReEntry == null) {
                                        logger.logDebug("reSendMassFile msgReEntry is empty!");
                                        flag = false;
                                    } else {
                                        FileTransferEntry entry = MessageDao.getInstance().getFileTransferEntry(msgReEntry.globalMsgId);
                                        if (entry == null) {
                                            logger.logDebug("reSendMassFile MassMessage is null!");
                                            flag = false;
                                        } else {
                                            fileSender.onEvent(17, -1L, -1L, entry);
                                            flag = true;
                                        }
                                    }
                                    break;
                            }
                            break;

                        default:
                            break;
                    }
                    // retryTime grows only when an event was actually sent; failed lookups and
                    // unhandled types leave the count unchanged, and the result is true either
                    // way.
                    if (flag) {
                        logger.logDebug("addToReCreateGroupList before retryTime " + msgReEntry.retryTime);
                        msgReEntry.retryTime++;
                    }
                    logger.logDebug("retrySend " + msgReEntry.toString());
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * Takes effect at the next recomputation of maxRetryTimes, in reCreateGroup(long), retrySend
     * or the handler. Turning it off sets the limit to 0, so every queued entry counts as
     * exhausted from then on.
     */
    public static void setSupAutoResend(boolean bSupAutoResend) {
        supAutoResend = bSupAutoResend;
    }

    public static boolean getSupAutoResend() {
        logger.logDebug("getSupAutoResend bSupAutoResend " + supAutoResend);
        return supAutoResend;
    }

    /**
     * When true, exhausted entries are neither queued in waitRetryList nor given the what 1
     * timeout by reCreateGroup(long).
     */
    public static void setSupBroadFailure(boolean bNeedNotify) {
        logger.logDebug("SetSupBroadFailure bSupBroadFailure " + bNeedNotify);
        supBroadFailure = bNeedNotify;
    }

    private static boolean getSupBroadFailure() {
        logger.logDebug("getSupBroadFailure bSupBroadFailure " + supBroadFailure);
        return supBroadFailure;
    }

}
