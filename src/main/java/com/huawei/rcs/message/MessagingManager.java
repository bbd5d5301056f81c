/*
 * Singleton facade that sends text, location and file messages and manages group chats, and that
 * the chat and file-transfer managers call back with their events. The constructor takes both
 * managers from ServiceLocator, registers itself as a listener on each and starts them, so
 * getInstance(Context) must run once before the static helpers that use those managers do
 * anything. Each file transfer yields a FileTransferSession stored in ftSessions under its record
 * id. The transfer callbacks look sessions up there, notify them and drop the finished ones, while
 * group events cancel or resend the sessions held for a group. Group events become
 * LocalBroadcastManager intents; missed calls go out as global broadcasts.
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.core.ImageCompressor;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.core.RcsConfig;
import com.huawei.rcs.utils.ContactUtil;
import com.huawei.rcs.utils.FileDeleter;
import com.huawei.rcs.utils.log.Logger;
import com.huawei.sci.SciIm;
import com.huawei.sci.SciLog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements three callback interfaces; the overridden methods below take their names from those
 * interfaces, and each body shows which group, file-transfer or call event it handles.
 */
public final class MessagingManager implements ThreadStorage, MessageEventListener,
        TransferActions {

    /**
     * Per-instance logger, so the static methods in this class cannot use it and log through
     * SciLog instead.
     */
    private Logger logger = Logger.getLogger("IM_Messaging");

    /**
     * Shared chat manager, set only by the constructor; until then it is null and most methods
     * return 0 or null, or do nothing.
     */
    private static ChatManager imManager = null;
    /**
     * File-transfer manager from ServiceLocator.getGroupDataManager(), set together with imManager
     * in the constructor.
     */
    private static FileTransferManager fileTransferManager = null;
    /**
     * The single instance, created lazily by getInstance(Context).
     */
    private static MessagingManager instance;
    /**
     * Appended to a millisecond timestamp to name the location files under
     * RcsConfig.ROOT_DIR/sentLocation.
     */
    private static String xmlSuffix = ".xml";
    private Context context;

    private static final List observers = new ArrayList();

    /**
     * Open file-transfer sessions keyed by record id (a boxed Long). Outgoing and incoming
     * transfers add entries; onDelivered, onRead, onFailed, onDeleted and
     * cancelAllGroupFileSessions remove them. As a ConcurrentHashMap, its iterators do not throw
     * ConcurrentModificationException when entries change during a loop.
     */
    private static ConcurrentHashMap ftSessions = new ConcurrentHashMap();
    /**
     * Remote listeners for composing status; setEnabled reads each listener's cookie as a contact
     * string and matches it against the sender.
     */
    private static RemoteCallbackList callbacks = new RemoteCallbackList();
    private static final List pendingEvents = new ArrayList();
    /**
     * Static send switch, read and written only through isSendEnabled and setSendEnabled.
     */
    private static boolean sendEnabled = true;
    private static boolean receiveEnabled = true;

    /**
     * Private, so getInstance(Context) is the only way in. The order matters: the context goes to
     * both managers and to FileTransferTask before the listeners are registered and the managers
     * started, and MessageDao is initialised last.
     */
    private MessagingManager(Context context) {
        this.logger.logInfo("Messaging is loaded");
        this.context = context;

        imManager = ServiceLocator.getChatManager();
        fileTransferManager = ServiceLocator.getGroupDataManager();

        imManager.setContext(this.context);
        fileTransferManager.setContext(this.context);
        FileTransferTask.setAppContext(this.context);

        imManager.addChatManagerListener(this);
        FileTransferManager.addListener(this);
        this.logger.logInfo("Messaging init()");

        imManager.start();
        fileTransferManager.start();
        MessageDao.init(this.context);
    }

    /**
     * Synchronized lazy creation, so two threads calling at once get the same instance. The first
     * caller's context is held for the instance's whole life, and contexts passed in later calls
     * are ignored.
     */
    public static synchronized MessagingManager getInstance(Context context) {
        if (instance == null) {
            instance = new MessagingManager(context);
        }
        return instance;
    }

    /**
     * Returns null until getInstance(Context) has run once; it never creates the instance.
     */
    public static MessagingManager getInstance() {
        return instance;
    }

    /**
     * Returns the id from the chat manager, or 0 when there is no chat manager; the recipient and
     * the content both go to the debug log.
     */
    protected final long sendTextMessage(String contact, String content, Intent intent) {
        this.logger.logDebug("Sending text message to: " + contact + ", Content: "
                + content);
        return imManager == null ? 0L : imManager.sendSingleTextMessage(contact, content,
                intent);
    }

    /**
     * Forwards to the chat manager's resendSingleTextMessage with the given message id and service
     * kind; it does nothing before the constructor has run.
     */
    public static void notifyGroupEvent(String contact, String content, long messageId, int serviceKind) {
        if (imManager != null) {
            imManager.resendSingleTextMessage(contact, content, messageId, serviceKind);
        }
    }

    /**
     * The recipients are joined into a comma string only for the log, and the list itself goes
     * unchanged to sendMassTextMessage. A null list throws NullPointerException at iterator(),
     * before the manager check.
     */
    protected final long sendMassMessage(long threadId, List recipients, String content, Intent intent) {
        Iterator iterator = recipients.iterator();
        StringBuffer buffer = new StringBuffer();
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            buffer = buffer.append(str + ", ");
        }
        this.logger.logDebug("Sending Mass message to: " + buffer.toString()
                + ", Content: " + content);
        return imManager == null ? 0L : imManager.sendMassTextMessage(threadId, recipients,
                content, intent);
    }

    /**
     * As in sendMassMessage, the join only feeds the log: for example [a, b] gives "a, b, ".
     * Returns 0 without a chat manager.
     */
    public final long resendTextMessageToMass(long threadId, long messageId, String content, List recipients, String extraInfo) {
        Iterator iterator = recipients.iterator();
        StringBuffer buffer = new StringBuffer();
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            buffer = buffer.append(str + ", ");
        }
        this.logger.logDebug("reSend text message to chat mass: msgId=" + messageId + ",members:"
                + buffer.toString());

        return imManager == null ? 0L : imManager.resendMassTextMessage(messageId, content,
                recipients, extraInfo);
    }

    public static void setSendEnabled(boolean enabled) {
        sendEnabled = enabled;
    }

    public static boolean isSendEnabled() {
        return sendEnabled;
    }

    /**
     * These three read limits and 2G support straight from the native SciIm layer and do not need
     * the instance.
     */
    public static long getMaxImageSize() {
        return SciIm.imShareGetMaxImageSize();
    }

    public static long getMaxFileSize() {
        return SciIm.imShareGetMaxFileSize();
    }

    public static boolean isSupportedAt2G() {
        return SciIm.imShareIsSupAt2G();
    }

    /**
     * A null contact or a missing chat manager skips the indicator without any notice.
     */
    protected final void sendDisplayIndicator(String contact, long messageId, boolean flag) {
        this.logger.logDebug("Sending display indicator for received message, ID = " + messageId);
        if ((imManager != null) && (contact != null))
            imManager.sendDisplayIndicator(contact, messageId, flag);
    }

    /**
     * Always returns 0, whether or not a chat manager exists.
     */
    public static int markGroupRead(String groupName) {
        if (imManager != null)
            imManager.markGroupRead(groupName);
        return 0;
    }

    /**
     * Returns the group name the chat manager assigns, or null for a null or empty participant
     * list or a missing chat manager. The elements must be Participant objects: their URIs feed
     * the log, and toContactList turns them into ChatMemberInfo entries.
     */
    protected final String initiateGroupChat(String subject, List participants) {
        String str;
        if (participants == null)
            str = null;
        else if (participants.size() <= 0) {
            str = null;
        } else {
            Iterator iterator = participants.iterator();
            StringBuffer buffer = new StringBuffer();
            while (iterator.hasNext()) {
                Participant participant = (Participant) iterator.next();
                buffer = buffer
                        .append(participant.getUri() + ", ");
            }
            this.logger.logDebug("Initiate group chat session. Participant: "
                    + buffer.toString());
            if (imManager == null) {
                str = null;
            } else {
                List contactList = toContactList(participants);
                str = imManager.initiateGroupChat(subject, contactList);
                this.logger.logDebug("Initiate group chat. group name: " + str + " subject:" + subject);
            }
        }
        return str;
    }

    /**
     * Forwards the new subject to setGroupChatSubject; the call has no effect without a chat
     * manager.
     */
    public final void updateGroup(String groupName, String subject) {
        this.logger.logDebug("Update group: groupName = " + groupName + " subject = "
                + subject);
        if (imManager != null)
            imManager.setGroupChatSubject(groupName, subject);
    }

    /**
     * The group's file sessions are cancelled with flag true before exitGroupChat, and only when
     * ChatManager still knows the group.
     */
    protected final void leaveGroup(String groupName) {
        this.logger.logDebug("Leave group: groupName = " + groupName);
        if (imManager != null) {
            if (ChatManager.isGroupChatExisting(groupName))
                cancelAllGroupFileSessions(groupName, true);

            imManager.exitGroupChat(groupName);
        }
    }

    /**
     * Follows the same order as leaveGroup. When deleteFiles is set and the group exists, it also
     * deletes every file path FileTransferTable lists for threadId, then passes deleteFiles on to
     * exitGroup.
     */
    protected final void exitGroup(String groupName, boolean deleteFiles, long threadId) {
        this.logger.logDebug("exit group: groupName = " + groupName);
        if (imManager != null) {
            if (ChatManager.isGroupChatExisting(groupName)) {
                cancelAllGroupFileSessions(groupName, true);
                if (deleteFiles) {
                    FileDeleter.deleteFiles(FileTransferTable.getAllFilePathInConversation(
                            MessageDao.contentResolver, threadId, 2));
                }
            }
            imManager.exitGroup(groupName, deleteFiles, false);
        }
    }

    /**
     * Returns -1 without a chat manager, otherwise the chat manager's result for clearing
     * threadId; the group's file sessions are cancelled first if the group exists.
     */
    protected final int clearGroupChatHistory(String groupName, long threadId) {
        int i;
        if (imManager == null) {
            i = -1;

        } else {

            SciLog.d("TAG", "clearGroupChatHistory, groupName : " + groupName + " isPremanentGroup : " + ChatManager.isGroupChatExisting(groupName));
            if (ChatManager.isGroupChatExisting(groupName)) {
                cancelAllGroupFileSessions(groupName, true);
            }
            i = imManager.clearGroupChatHistory(threadId);
        }
        return i;
    }

    /**
     * The group text, resend and location sends all return 0 without a chat manager, otherwise the
     * id the chat manager returns.
     */
    public final long sendGroupTextMessage(String groupName, String content, Intent intent) {
        this.logger.logDebug("Send text message to chat group: groupName = " + groupName);
        return imManager == null ? 0L : imManager.sendGroupTextMessage(groupName, content,
                intent);
    }

    public final long resendGroupTextMessage(String groupName, long messageId, String content) {
        this.logger.logDebug("reSend text message to chat group: groupName = " + groupName
                + ", msgId=" + messageId);
        return imManager == null ? 0L : imManager.resendGroupTextMessage(groupName, messageId,
                content);
    }

    public final long sendGroupLocationMessage(String groupName, String locationInfo, long messageId) {
        this.logger.logDebug("Send Location message to chat group: groupName = " + groupName
                + ", locationInfo = " + locationInfo);

        return imManager == null ? 0L : imManager.sendGroupLocationMessage(groupName,
                locationInfo, messageId);
    }

    /**
     * A null group or list returns before logging, and an empty list returns after logging a count
     * of 0. Otherwise the participants become ChatMemberInfo entries for addGroupChatMember.
     */
    protected final void addGroupParticipants(String groupName, List participants) {
        if ((groupName == null) || (participants == null))
            return;
        this.logger.logDebug("Add participants: groupName = " + groupName + ", count = "
                + participants.size());
        if ((participants.size() <= 0) || (imManager == null)) {

            return;
        }
        List contactList = toContactList(participants);
        imManager.addGroupChatMember(groupName, contactList);
    }

    /**
     * Same guards as addGroupParticipants, then removeGroupChatMember.
     */
    public final void removeGroupParticipants(String groupName, List participants) {
        if ((groupName == null) || (participants == null))
            return;
        this.logger.logDebug("Remove participants: groupName = " + groupName + ", count = "
                + participants.size());
        if ((participants.size() <= 0) || (imManager == null)) {
            return;
        }
        List contactList = toContactList(participants);
        imManager.removeGroupChatMember(groupName, contactList);
    }

    /**
     * Writes no file itself. It reserves the path RcsConfig.ROOT_DIR/sentLocation/<millis>.xml,
     * creating the directory if needed, and hands the path and location text to the manager with
     * media type 5. The session gets direction 3, with the generated global group id in the slot
     * createFileSessionDetailed calls mimeType.
     */
    public final IFileTransferSession transferMassLocationFile(long threadId, List recipients, String locationText) {
        IFileTransferSession session;
        if (imManager == null) {
            session = null;
        } else {
            String globalId = SciIm.imGenerateGlobalGrpId();
            // One-element out-parameter: the manager writes the new message id into slot 0, and
            // that value is read back for the session.
            long[] messageIdHolder = new long[1];
            messageIdHolder[0] = 0L;
            // Example: at 12345 ms the name is 12345.xml, so two calls in the same millisecond
            // yield the same path.
            String path = System.currentTimeMillis() + xmlSuffix;
            path = RcsConfig.ROOT_DIR + "/sentLocation/" + path;
            File file = new File(path);
            // mkdirs also returns false when the directory already exists, so a false result is
            // only logged and never treated as an error.
            if (!file.exists()) {
                if (!file.getParentFile().mkdirs())
                    SciLog.i("transferMassFile", "make locaion mkdirs");
            }

            long rc = fileTransferManager.transferMassLocationFile(threadId, recipients, locationText, path, 5, 0, 0L,
                    messageIdHolder, null, globalId, null);
            session = createFileSessionDetailed(rc, null, path, 5,
                    messageIdHolder[0], 3, false, null, false, globalId, null);
        }
        return session;
    }

    /**
     * When setWaitGroupFileMessage accepts the path (opt true), the file goes through
     * sendGroupLocationFile. Otherwise it goes through transferGroupLocationFile, but only if the
     * manager reports group-location-via-FT support; without that support it returns null and
     * creates no session. opt becomes the session's remote flag, which reSendAllGroupFiles checks
     * later.
     */
    public final IFileTransferSession transferGroupLocationFile(String groupName, String locationText, long fileDbId, int serviceKind) {
        SciLog.d("IM_Messaging", "transferGroupLocationFile mImManager:" + imManager + ", groupName:" + groupName + ", locationText:" + locationText + ", fileDbId:-1");
        IFileTransferSession session;
        if ((imManager == null) || (fileTransferManager == null)) {
            session = null;
        } else {

            long[] messageIdHolder = new long[1];
            messageIdHolder[0] = 0L;
            String globalId = SciIm.imGenerateGlobalGrpId();
            String filePath = System.currentTimeMillis() + xmlSuffix;
            filePath = RcsConfig.ROOT_DIR + "/sentLocation/" + filePath;

            File file = new File(filePath);
            if (!file.exists()) {
                if (!file.getParentFile().mkdirs()) {
                    SciLog.i("transferMassFile", "make locaion mkdirs");
                }
            }
            long rc = 0;
            boolean opt = imManager.setWaitGroupFileMessage(groupName, filePath);
            // the fileDbId argument is ignored here; -1 is used instead
            if (opt) {
                if (-1L > 0L) {
                    rc = fileTransferManager.resetTransferGroupFileToDb(
                            groupName, -1L, messageIdHolder, 5);
                } else {
                    rc = fileTransferManager.sendGroupLocationFile(groupName,
                            filePath, 5, 0, messageIdHolder, globalId, null,
                            null, locationText);
                }
            } else {
                // fileTransferManager is already known to be non-null here, so only
                // getSupGroupLocationViaFt decides; setFileAutoResend sets that switch.
                boolean notSupported = fileTransferManager == null || !fileTransferManager.getSupGroupLocationViaFt();

                if (notSupported) {
                    SciLog.d("IM_Messaging", "transferGroupLocationFile the group chat is activity, use MSRP to send location");
                    session = null;
                    return session;
                }

                rc = fileTransferManager.transferGroupLocationFile(groupName,
                        filePath, 5, 0, -1L, messageIdHolder, null,
                        globalId, null, locationText);
            }
            // Direction 2, with the group name in the peer slot, is what
            // cancelAllGroupFileSessions and reSendAllGroupFiles match on.
            session = createFileSessionDetailed(rc,
                    groupName, filePath, 5, messageIdHolder[0], 2, opt,
                    null, false, globalId, null);
        }
        return session;
    }

    /**
     * With no preview given, a compressed image is made from filePath first, even when the chat
     * manager is missing and null is returned. Media type 0 and direction 3 go both to the manager
     * and to the session.
     */
    public final IFileTransferSession transferMassPreviewFile(long threadId, List recipients, String filePath, long fileDbId, String previewImage) {
        if (TextUtils.isEmpty(previewImage))
            previewImage = ImageCompressor.compressLargeImage(context, filePath);
        IFileTransferSession session;
        if (imManager == null) {
            session = null;
        } else {

            String globalId = SciIm.imGenerateGlobalGrpId();
            long[] messageIdHolder = new long[1];
            messageIdHolder[0] = 0L;
            long rc = fileTransferManager.transferMassFile(threadId,
                    recipients, filePath, 0, 0, -1L, messageIdHolder,
                    previewImage, globalId, null);
            session = createFileSessionDetailed(rc, null,
                    filePath, 0, messageIdHolder[0], 3, false,
                    previewImage, false, globalId, null);
        }
        return session;
    }

    /**
     * Sends with media type 1 and the duration, without a preview; returns null when either
     * manager is missing.
     */
    public final IFileTransferSession transferMassPttFile(long threadId, List recipients, String filePath, int duration, long fileDbId) {
        this.logger.logDebug("transferMassPttFile:" + "  file = " + filePath
                + " fileDbId = -1");

        IFileTransferSession session;
        if (imManager == null)
            session = null;
        else if (fileTransferManager == null) {
            session = null;
        } else {

            String globalId = SciIm.imGenerateGlobalGrpId();
            long[] messageIdHolder = new long[1];
            messageIdHolder[0] = 0L;
            long rc = fileTransferManager.transferMassFile(threadId,
                    recipients, filePath, 1, duration, -1L,
                    messageIdHolder, null, globalId, null);
            session = createFileSessionDetailed(rc, null,
                    filePath, 1, messageIdHolder[0], 3, false, null,
                    false, globalId, null);
        }
        return session;
    }

    /**
     * Media type 2 with duration 0 and no preview; returns null when either manager is missing.
     */
    public final IFileTransferSession transferMassVcardFile(long threadId, List recipients, String filePath, long fileDbId, String previewImage) {
        this.logger.logDebug("transferMassVcardFile:" + "  file = " + filePath
                + " fileDbId = -1");

        IFileTransferSession session;
        if (imManager == null)
            session = null;
        else if (fileTransferManager == null) {
            session = null;
        } else {

            String globalId = SciIm.imGenerateGlobalGrpId();
            long[] messageIdHolder = new long[1];
            messageIdHolder[0] = 0L;
            long rc = fileTransferManager.transferMassFile(threadId,
                    recipients, filePath, 2, 0, -1L, messageIdHolder,
                    null, globalId, null);
            session = createFileSessionDetailed(rc, null,
                    filePath, 2, messageIdHolder[0], 3, false, null,
                    false, globalId, null);
        }
        return session;
    }

    /**
     * Reads the preview and the duration from the video: slot 0 of the returned array is the
     * preview path and slot 1 an Integer duration, and that preview is used only when the caller
     * gave none. An empty filePath returns null before any work is done.
     */
    public final IFileTransferSession transferMassVideoFile(long threadId, List recipients, String filePath, long fileDbId, String previewImage) {
        this.logger.logDebug("transferMassVideoFile video file: "
                + filePath + " fileDbId = -1, previewImage: "
                + previewImage);

        IFileTransferSession session;
        if (TextUtils.isEmpty(filePath)) {
            session = null;
        } else {

            Object[] videoInfo = FileTransferManager.getVideoImageAndDuration(MessagingApi.context, filePath);
            int duration = ((Integer) videoInfo[1]).intValue();
            if (TextUtils.isEmpty(previewImage)) {
                previewImage = (String) videoInfo[0];
            }
            String globalId = SciIm.imGenerateGlobalGrpId();
            long[] messageIdHolder = new long[1];
            messageIdHolder[0] = 0L;
            this.logger.logDebug("transferMassVideoFile duration = " + duration + ",file:"
                    + filePath + ",previewImage:" + previewImage);
            long rc = fileTransferManager.transferMassFile(threadId,
                    recipients, filePath, 4, duration, -1L, messageIdHolder,
                    previewImage, globalId, null);
            session = createFileSessionDetailed(rc, null,
                    filePath, 4, messageIdHolder[0], 3, false, null,
                    false, globalId, null);
        }
        return session;
    }

    /**
     * Unlike the other mass sends, this forwards the caller's fileDbId and passes customType in
     * the duration position, with media type 3.
     */
    protected final IFileTransferSession transferMassFile(long threadId, List recipients, String filePath, long fileDbId, String previewImage, int customType) {
        SciLog.d("IM_Messaging", "transferMassFile mImManager:"
                + imManager + ", file:" + filePath);

        IFileTransferSession session;
        if (imManager == null)
            session = null;
        else if (fileTransferManager == null) {
            session = null;
        } else {

            String globalId = SciIm.imGenerateGlobalGrpId();
            long[] messageIdHolder = new long[1];
            messageIdHolder[0] = 0L;
            long rc = fileTransferManager.transferMassFile(threadId,
                    recipients, filePath, 3, customType, fileDbId,
                    messageIdHolder, previewImage, globalId, null);
            session = createFileSessionDetailed(rc, null,
                    filePath, 3, messageIdHolder[0], 3, false, previewImage,
                    false, globalId, null);
        }
        return session;
    }

    /**
     * Returns a direction-1 session with media type 3. The session's message id is the caller's
     * messageId when positive, otherwise the id the manager wrote into the holder: messageId 0
     * with holder 42 gives 42, and messageId 7 gives 7 whatever the holder holds.
     */
    public final IFileTransferSession transferGenericFile(String contact, String filePath, long messageId, String previewImage, int serviceKind, int customType) {
        this.logger.logDebug("Transfer generic file to " + contact + ", file: "
                + filePath);
        IFileTransferSession session;
        if (imManager == null) {
            session = null;
        } else {

            long[] messageIdHolder = new long[1];
            messageIdHolder[0] = 0L;
            long rc = fileTransferManager.transferFile(contact,
                    filePath, messageIdHolder, messageId, previewImage,
                    serviceKind, customType);

            session = createFileSession(rc, contact,
                    filePath, 3, messageId > 0L ? messageId : messageIdHolder[0]);
        }
        return session;
    }

    /**
     * Same shape as transferGenericFile, but through transferLocation with media type 5.
     */
    public final IFileTransferSession retransferLocationFile(String contact, String filePath, long messageId, String previewImage, int serviceKind, int customType) {
        this.logger.logDebug("retransferLocationFile to " + contact + ", file: "
                + filePath);
        IFileTransferSession session;
        if (imManager == null) {
            session = null;
        } else {

            long[] messageIdHolder = new long[1];
            messageIdHolder[0] = 0L;
            long rc = fileTransferManager.transferLocation(contact,
                    filePath, messageIdHolder, messageId, previewImage,
                    serviceKind, customType);

            session = createFileSession(rc, contact,
                    filePath, 5, messageId > 0L ? messageId : messageIdHolder[0]);
        }
        return session;
    }

    /**
     * Uses no holder: the caller's messageId goes into the session as it is, even when it is 0 or
     * negative.
     */
    public final IFileTransferSession transferFileExt(String recipient, String filePath, long messageId, String fileId) {
        SciLog.i("IM_Messaging", "transferFileExt recipient : " + recipient + " filePath : " + filePath + " msgId : " + messageId + " fileId : " + fileId);
        IFileTransferSession session;
        if (imManager == null) {
            session = null;
        } else {

            long rc = fileTransferManager
                    .transferFileExt(recipient, filePath, messageId,
                            fileId);
            session = createFileSession(rc, recipient,
                    filePath, 3, messageId);
        }
        return session;
    }

    /**
     * Builds the same timestamped .xml path as the mass and group location sends, and lets
     * transferLocationFile write the location text there. Because -1 is passed, the session always
     * takes its id from the holder.
     */
    public final IFileTransferSession transferLocationFile(String contact, String locationText, long messageId, int serviceKind) {
        this.logger.logDebug("transferLocationFile to " + contact);
        IFileTransferSession session;
        if (imManager == null)
            session = null;
        else {
            String str = System.currentTimeMillis() + xmlSuffix;
            str = RcsConfig.ROOT_DIR + "/sentLocation/" + str;
            File file = new File(str);
            if (!file.exists()) {
                if (!file.getParentFile().mkdirs())
                    SciLog.i("transferLocationFile", "make locaion mkdirs");
            }

            long[] messageIdHolder = new long[1];
            messageIdHolder[0] = 0L;
            // the messageId argument is ignored here; -1 is used instead
            long rc = fileTransferManager.transferLocationFile(contact,
                    locationText, str, messageIdHolder, -1L, serviceKind);

            session = createFileSession(rc, contact, str,
                    5, -1L > 0L ? -1L : messageIdHolder[0]);
        }
        return session;
    }

    /**
     * Vcard send with media type 2, choosing the id the same way as transferGenericFile.
     */
    public final IFileTransferSession transferVcardFile(String contact, String filePath, long messageId, String previewImage) {
        this.logger.logDebug("Transfer vcard file to " + contact + ", file: "
                + filePath);
        IFileTransferSession session;
        if (imManager == null) {
            session = null;
        } else {

            long[] messageIdHolder = new long[1];
            messageIdHolder[0] = 0L;
            long rc = fileTransferManager.transferVcardFile(contact,
                    filePath, messageIdHolder, messageId, previewImage);

            session = createFileSession(rc, contact,
                    filePath, 2, messageId > 0L ? messageId : messageIdHolder[0]);
        }
        return session;
    }

    /**
     * Image send with media type 0; serviceKind, extraInfo and customType go only to the manager,
     * not to the session.
     */
    public final IFileTransferSession transferImageFile(String contact, String filePath, long messageId, String previewImage, int serviceKind, String extraInfo, int customType) {
        this.logger.logDebug("Transfer image to " + contact + ", file: "
                + filePath + " msgId = " + messageId + ", previewImage: "
                + previewImage + " customType : " + customType);

        IFileTransferSession session;
        if (imManager == null) {
            session = null;
        } else {

            long[] messageIdHolder = new long[1];
            messageIdHolder[0] = 0L;
            long rc = fileTransferManager.transferImageFile(contact,
                    filePath, messageIdHolder, messageId, previewImage,
                    serviceKind, extraInfo, customType);

            session = createFileSession(rc, contact,
                    filePath, 0, messageId > 0L ? messageId : messageIdHolder[0]);
        }
        return session;
    }

    /**
     * Video send with media type 4; the caller supplies the preview, and nothing is read from the
     * file here.
     */
    public final IFileTransferSession transferVideoFile(String contact, String filePath, long messageId, String previewImage, int serviceKind, int customType) {
        this.logger.logDebug("transferVideoFile to " + contact + ", file: "
                + filePath + " msgId = " + messageId + ", previewImage: "
                + previewImage + " customType: " + customType);
        IFileTransferSession session;
        if (imManager == null) {
            session = null;
        } else {

            long[] messageIdHolder = new long[1];
            messageIdHolder[0] = 0L;
            long rc = fileTransferManager.transferVideoFile(contact,
                    filePath, messageIdHolder, messageId, previewImage,
                    serviceKind, customType);

            session = createFileSession(rc, contact,
                    filePath, 4, messageId > 0L ? messageId : messageIdHolder[0]);
        }
        return session;
    }

    /**
     * Push-to-talk send with media type 1; duration is narrowed from long to int, so values above
     * Integer.MAX_VALUE wrap.
     */
    public final IFileTransferSession transferPttFile(String contact, String filePath, long duration, long messageId, int serviceKind) {
        this.logger.logDebug("Transfer ptt to " + contact + ", file: " + filePath
                + " msgId = " + messageId);
        IFileTransferSession session;
        if (imManager == null) {
            session = null;
        } else {

            long[] messageIdHolder = new long[1];
            messageIdHolder[0] = 0L;
            long rc = fileTransferManager.transferPttFile(contact,
                    filePath, messageIdHolder, (int) duration, messageId,
                    serviceKind);

            session = createFileSession(rc, contact,
                    filePath, 1, messageId > 0L ? messageId : messageIdHolder[0]);
        }
        return session;
    }

    /**
     * Shortcut for one-to-one sends: direction 1, not remote, no preview, not auto-accepted, no
     * global id. It therefore skips the direction-2 block of createFileSessionDetailed.
     */
    private FileTransferSession createFileSession(long recordId, String peerUri, String filePath, int mediaType, long messageId) {
        return createFileSessionDetailed(recordId, peerUri, filePath, mediaType,
                messageId, 1, false, null, false, null, null);
    }

    /**
     * Builds and registers a session. recordId fills both the session id and the file size,
     * peerUri the file name, messageId the timestamp, mediaType the progress, and the mimeType
     * argument (callers pass the global group id) the preview path. The mime type is always set to
     * null. The group helpers compare getFileName() with the group name, which group sends store
     * as peerUri.
     */
    private FileTransferSession createFileSessionDetailed(long recordId, String peerUri, String filePath, int mediaType, long messageId, int direction, boolean isRemote, String previewImage, boolean isAutoAccept, String mimeType, String fingerPrint) {
        FileTransferSession session = new FileTransferSession(recordId, this);
        session.setSessionId(recordId);
        session.setFileName(peerUri);
        session.setFilePath(filePath);
        session.setTimestamp(messageId);
        session.setFileSize(recordId);
        session.setProgress(mediaType);
        session.setAutoAccept(isAutoAccept);
        session.setPreviewPath(mimeType);
        session.setMimeType(null);
        // Direction, remote flag and thumbnail are stored only for direction 2, which is used by
        // group and incoming sessions. For directions 1 and 3 they keep whatever
        // FileTransferSession's constructor set.
        if (2 == direction) {
            session.setDirection(direction);
            session.setRemote(isRemote);
            session.setThumbnailPath(previewImage);
        }
        this.logger.logDebug("createFileTransferSession() recipient:" + peerUri
                + ", messageId: " + messageId + " recordId:" + recordId + "file:" + filePath);

        // A later session with the same record id replaces the earlier one in the map.
        ftSessions.put(recordId, session);
        return session;
    }

    /**
     * Records a share as failed with media type 6 and returns the record id, or 0 without a
     * manager. length is cast to int, so values above Integer.MAX_VALUE wrap.
     */
    public final long transferShareFileAsFailed(String contact, String filePath, long length, int serviceKind, String mimeType) {
        this.logger.logDebug("transferShareFileAsFailed contact = " + contact + ", file: "
                + filePath + ",previewImage:" + (String) null);

        long l = 0L;
        if (fileTransferManager != null) {
            l = fileTransferManager.transferShareFileAsFailed(contact,
                    filePath, (int) length, 6, null);
        }
        return l;
    }

    /**
     * Group image send: makes a compressed preview from filePath when none is given, then sends
     * with media type 0 and duration 0.
     */
    public final IFileTransferSession transferImage(String groupName, String filePath, long fileDbId, String previewImage) {
        this.logger.logDebug("Transfer image to " + groupName + ", file: " + filePath
                + " fileDbId = " + fileDbId + ", previewImage: " + previewImage);
        if (TextUtils.isEmpty(previewImage)) {
            previewImage = ImageCompressor.compressLargeImage(context, filePath);
        }

        return transferGroupFileInternal(groupName, filePath, 0, 0, fileDbId, previewImage);
    }

    /**
     * Group push-to-talk send: media type 1 with the duration, and no preview.
     */
    public final IFileTransferSession transferGroupPttFile(String groupName, String filePath, int duration, long fileDbId) {
        this.logger.logDebug("Transfer ptt to " + groupName + ", file: " + filePath
                + " fileDbId = " + fileDbId);
        this.logger.logDebug("sa_SendGroupPtt: goupName = " + groupName + " file = "
                + filePath + " fileDbId = " + fileDbId);

        return transferGroupFileInternal(groupName, filePath, 1,
                duration, fileDbId, null);
    }

    /**
     * Group vcard send: media type 2, with the mimeType argument in the preview-image position.
     */
    public final IFileTransferSession transferGroupVcardFile(String groupName, String filePath, long fileDbId, String mimeType) {
        this.logger.logDebug("Transfer vcard to " + groupName + ", file: " + filePath
                + " fileDbId = " + fileDbId);
        return transferGroupFileInternal(groupName, filePath, 2, 0,
                fileDbId, mimeType);
    }

    /**
     * Reads the video the same way as transferMassVideoFile, then sends with media type 4 and the
     * duration it read.
     */
    public final IFileTransferSession transferGroupVideoFile(String groupName, String filePath, long fileDbId, String previewImage) {
        this.logger.logDebug("Transfer video to " + groupName + ", file: " + filePath
                + " fileDbId = " + fileDbId + ", previewImage: " + previewImage);
        IFileTransferSession session;
        if (TextUtils.isEmpty(filePath)) {
            session = null;
        } else {

            Object[] videoInfo = FileTransferManager.getVideoImageAndDuration(MessagingApi.context, filePath);
            int duration = ((Integer) videoInfo[1]).intValue();
            if (TextUtils.isEmpty(previewImage)) {
                previewImage = (String) videoInfo[0];
            }
            this.logger.logDebug("transferGroupVideoFile() duration = " + duration
                    + ",file:" + filePath + ",previewImage:" + previewImage);

            session = transferGroupFileInternal(groupName,
                    filePath, 4, duration, fileDbId, previewImage);
        }
        return session;
    }

    /**
     * Group generic file send: media type 3, with customType in the duration position.
     */
    public final IFileTransferSession transferGroupFile(String groupName, String filePath, long fileDbId, String previewImage, int customType) {
        this.logger.logDebug("Transfer file to " + groupName + ", file: " + filePath
                + " fileDbId = " + fileDbId);
        return transferGroupFileInternal(groupName, filePath, 3,
                customType, fileDbId, previewImage);
    }

    /**
     * Group location send from an existing file: media type 5, with customType in the duration
     * position.
     */
    public final IFileTransferSession retransferGroupLocationFile(String groupName, String filePath, long fileDbId, String previewImage, int customType) {
        this.logger.logDebug("retransferGroupLocationFile to " + groupName + ", file: "
                + filePath + " fileDbId = " + fileDbId);

        return transferGroupFileInternal(groupName, filePath, 5,
                customType, fileDbId, previewImage);
    }

    /**
     * Shared group path. If setWaitGroupFileMessage accepts the file (opt true), a positive
     * fileDbId re-queues the stored record with resetTransferGroupFileToDb, and any other fileDbId
     * starts sendGroupFileAsync; if it does not accept, transferGroupFile sends at once. The
     * session gets direction 2, the group name and opt as its remote flag, so reSendAllGroupFiles
     * can later pick up the opt-true sessions.
     */
    private IFileTransferSession transferGroupFileInternal(String groupName, String filePath, int mediaType, int duration, long fileDbId, String previewImage) {
        SciLog.d("IM_Messaging", "transferGroupFile mImManager:" + imManager + ", groupName:" + groupName + ", file:" + filePath);

        IFileTransferSession session;
        if (imManager == null) {
            session = null;
        } else if (fileTransferManager == null) {
            session = null;
        } else {

            long[] messageIdHolder = new long[1];
            messageIdHolder[0] = 0L;
            String globalId = SciIm.imGenerateGlobalGrpId();
            long rc = 0L;
            boolean opt = imManager.setWaitGroupFileMessage(groupName, filePath);
            if (opt) {
                if (fileDbId > 0L) {
                    rc = fileTransferManager.resetTransferGroupFileToDb(groupName,
                            fileDbId, messageIdHolder, mediaType);
                } else {
                    rc = fileTransferManager.sendGroupFileAsync(groupName,
                            filePath, mediaType, duration, messageIdHolder,
                            previewImage, globalId, null, null);
                }
            } else {
                rc = fileTransferManager.transferGroupFile(groupName, filePath,
                        mediaType, duration, fileDbId, messageIdHolder,
                        previewImage, globalId, null);
            }
            session = createFileSessionDetailed(rc,
                    groupName, filePath, mediaType, messageIdHolder[0],
                    2, opt, previewImage, false, globalId, null);
        }
        return session;
    }

    /**
     * Goes through transferGroupFileByName with the contact, media type 1 and the duration.
     * Returns the record id, or 0 without a manager; the holder's message id is only logged.
     */
    public final long transferFailedFile(String contact, String filePath, int duration) {
        long l = 0L;
        if (fileTransferManager != null) {
            long[] messageIdHolder = new long[1];
            messageIdHolder[0] = 0L;
            l = fileTransferManager.transferGroupFileByName(contact, filePath, 1,
                    duration, messageIdHolder, null);
            this.logger.logDebug("Transfer fail file to " + contact + ", messageId: "
                    + messageIdHolder[0] + " recordId = " + l);
        }
        return l;
    }

    /**
     * Runs when setName or replaceValue receives a non-empty value. A session qualifies when it
     * has direction 2, its remote flag is set, getTransferredBytes() is positive and its file name
     * equals groupName. Each one has its remote flag cleared first, so a later call skips it, and
     * its stored fields then go back to transferGroupFile. Any exception ends the loop and is only
     * logged, and sessions already handled stay cleared.
     */
    private void reSendAllGroupFiles(String groupName) {
        if ((fileTransferManager == null) || (groupName == null))
            return;
        try {
            long[] messageIdHolder = new long[1];
            messageIdHolder[0] = 0L;
            // One holder serves every iteration; each send overwrites slot 0, and nothing reads it
            // afterwards.
            Iterator iterator = ftSessions.values().iterator();
            while (iterator.hasNext()) {
                FileTransferSession session = (FileTransferSession) iterator.next();
                if ((session == null)
                        || (2 != session.getDirection())
                        || !session.isRemote())
                    continue;
                long fileDbId = session.getTransferredBytes();
                if ((0L < fileDbId) && (groupName.equals(session.getFileName()))) {
                    session.setRemote(false);
                    // the file goes under its held message: getFileSize() holds the message id
                    long recordId = fileTransferManager.transferGroupFile(groupName,
                            session.getRemoteUri(),
                            session.getProgressPercent(), 0, session.getFileSize(),
                            messageIdHolder, session.getThumbnailPath(),
                            session.getPreviewPath(), session.getMimeType());

                    this.logger.logDebug("reSendAllGroupFile groupName=" + groupName + " fileDbId = " + fileDbId + " recordId = " + recordId);
                }
            }
        } catch (Exception ex) {
            this.logger.logDebug("reSendAllGroupFile Error groupName = " + groupName);
        }
    }

    /**
     * Runs before leaving, exiting or clearing a group (flag true) and from deleteValue (flag
     * false). A session matches when it has direction 2, a positive getTransferredBytes() and a
     * file name equal to groupName. Each match has its key collected, then updateFileTransferFlag
     * is called with flag; the keys leave the map only after the loop.
     */
    private void cancelAllGroupFileSessions(String groupName, boolean flag) {
        if ((fileTransferManager == null) || (groupName == null))
            return;
        List removedKeys = new ArrayList();
        this.logger.logDebug("cancelAllGroupFileSession groupName=" + groupName
                + " mFtSessions.size = " + ftSessions.size());
        try {
            Long key = null;
            for (Iterator iterator = ftSessions.keySet().iterator(); iterator.hasNext();) {
                key = (Long) iterator.next();
                FileTransferSession session = (FileTransferSession) ftSessions.get(key);
                if ((session == null)
                        || (2 != session.getDirection()))
                    continue;
                long l = session.getTransferredBytes();
                this.logger.logDebug("cancelAllGroupFileSession fileDbId=" + l
                        + " getFileName = " + session.getRemoteUri()
                        + " msgId = " + session.getFileSize());
                if ((0L < l) && (groupName.equals(session.getFileName()))) {
                    removedKeys.add(key);
                    fileTransferManager.updateFileTransferFlag(l,
                            session.getFileSize(),
                            flag);
                    this.logger.logDebug("cancelAllGroupFileSession groupName="
                            + groupName + " fileDbId=" + l
                            + " msgId = " + session.getFileSize());
                }
            }
        } catch (Exception ex) {
            this.logger.logError("cancelAllGroupFileSession Error groupName=" + groupName);
        }
        // Removal sits outside the try, so collected keys are dropped even after an exception. For
        // example, if updateFileTransferFlag throws on the third match, that key was already
        // collected: all three sessions leave the map, while later matches stay.
        for (Iterator iterator = removedKeys.iterator(); iterator.hasNext();) {
            Long removedKey = (Long) iterator.next();
            ftSessions.remove(removedKey);
        }
        removedKeys.clear();
    }

    /**
     * Composing notice: walks every registered remote callback, compares its cookie with the
     * sender using NumberUtils.isSameNumber and logs the matches.
     */
    @Override
    public final void setEnabled(String contact, boolean composing) {
        this.logger.logInfo("Receive composing status from " + contact);
        // beginBroadcast must be paired with the finishBroadcast below, because RemoteCallbackList
        // refuses to begin a new broadcast while one is still open.
        int count = callbacks.beginBroadcast();
        for (int j = 0; j < count; j++) {
            try {
                // nothing below throws RemoteException; this keeps the handler valid
                if (false) {
                    throw (RemoteException) null;
                }
                String str = (String) callbacks.getBroadcastCookie(j);
                this.logger.logInfo("Receive composing status 1 contact " + str);

                if (NumberUtils.isSameNumber(contact, str)) {
                    this.logger.logInfo("Receive composing status 2 contact " + str);
                    if (callbacks.getBroadcastItem(j) != null)
                        callbacks.getBroadcastItem(j);
                }
            } catch (RemoteException ex) {
                this.logger.logErrorWithCause("Can't notify listener", ex);
            }
        }

        callbacks.finishBroadcast();
    }

    /**
     * With a non-empty value, reSendAllGroupFiles runs for the group first; EVENT_GROUP_CREATE
     * with status true is broadcast in every case.
     */
    @Override
    public final void setName(String groupName, String value) {
        if (!TextUtils.isEmpty(value))
            reSendAllGroupFiles(groupName);
        broadcastGroupCreate(groupName, true);
    }

    /**
     * Behaves exactly like setName: resends on a non-empty value, then broadcasts the create event
     * with status true.
     */
    @Override
    public final void replaceValue(String groupName, String value) {
        if (!TextUtils.isEmpty(value))
            reSendAllGroupFiles(groupName);
        broadcastGroupCreate(groupName, true);
    }

    /**
     * Broadcasts EVENT_GROUP_DELETED locally with the status, group_id and reason extras.
     */
    @Override
    public final void setFlagWithPriority(String groupName, String extra, boolean status, int reason) {
        for (Object observer : observers) {
        }
        SciLog.logNty("IM_Messaging", "broadcast EVENT_GROUP_DELETED groupName : "
                + groupName + " state : " + status + " reason : " + reason);

        Intent intent = new Intent(
                "com.huawei.rcs.message.EVENT_GROUP_DELETED");
        intent.putExtra("status", status);
        intent.putExtra("group_id", groupName);
        intent.putExtra("reason", reason);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Broadcasts EVENT_GROUP_MEMBER_CHANGE with the member count from GroupMessageTable. For a
     * positive msgId the message is loaded with type 2, attached and its subject logged; it must
     * exist, because getSubject is called on it directly. For msgId 0 or less, only the count and
     * the group id are sent.
     */
    @Override
    public final void setTimestamp(String groupName, long msgId) {

        for (Object observer : observers) {
        }
        this.logger.logDebug("onChatGroupMemberUpdate: groupName = " + groupName);
        int n = GroupMessageTable.getMemberCountByName(groupName);

        Intent intent = new Intent(
                "com.huawei.rcs.message.EVENT_GROUP_MEMBER_CHANGE");
        intent.putExtra("count", n);
        intent.putExtra("group_id", groupName);
        String subject = null;
        if (msgId > 0L) {
            MessageDao.getInstance();
            BaseMessage message = MessageDao.getMessage(msgId, 2);
            intent.putExtra("message", message);
            subject = message.getSubject();
        }

        SciLog.logNty("IM_Messaging", "EVENT_GROUP_MEMBER_CHANGE groupId : "
                + groupName + " memberCount : " + n + " msgId : " + msgId
                + " content : " + subject);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Passes the participant list as a Serializable extra, so a list whose runtime class is not
     * Serializable throws ClassCastException at the cast.
     */
    @Override
    public final void saveParticipants(String groupName, int partpInfoType, List participants) {

        SciLog.logNty("IM_Messaging",
                "EVENT_GROUP_PARTP_INFO_CHANGE onChatGroupPartpInfoChange " + " groupName : "
                        + groupName + " partpInfoType : " + partpInfoType);

        Intent intent = new Intent(
                "com.huawei.rcs.message.EVENT_GROUP_PARTP_INFO_CHANGE");
        intent.putExtra("group_id", groupName);
        intent.putExtra("param_type_partp_info", partpInfoType);
        intent.putExtra("peer_info", (Serializable) participants);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Broadcasts EVENT_GROUP_SUBJECT_CHANGE with the group id and the new subject.
     */
    @Override
    public final void addValue(String groupName, String subject) {
        SciLog.logNty("IM_Messaging",
                "EVENT_GROUP_SUBJECT_CHANGE onChatGroupSubjectChange  groupName : "
                        + groupName + "new subject : " + subject);

        Intent intent = new Intent(
                "com.huawei.rcs.message.EVENT_GROUP_SUBJECT_CHANGE");
        intent.putExtra("group_id", groupName);
        intent.putExtra("subject", subject);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Broadcasts the outcome of a subject change, with the boolean as the status extra.
     */
    @Override
    public final void setEnabledFor(String groupName, boolean result) {
        SciLog.logNty("IM_Messaging",
                "EVENT_GROUP_SUBJECT_MODIFY_RESULT " + " groupName : " + groupName
                + " modify result : " + result);

        Intent intent = new Intent(
                "com.huawei.rcs.message.EVENT_GROUP_SUBJECT_MODIFY_RESULT");
        intent.putExtra("group_id", groupName);
        intent.putExtra("status", result);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Member-add result: the status, the group id and pcUri go out, the last as pc_uri.
     */
    @Override
    public final void setFlag(String groupId, String pcUri, boolean status) {
        for (Object observer : observers) {
        }
        SciLog.logNty("IM_Messaging", "EVENT_GROUP_MEMBER_ADD_RESULT "
                + "groupId : " + groupId + " status : " + status);

        Intent intent = new Intent(
                "com.huawei.rcs.message.EVENT_GROUP_MEMBER_ADD_RESULT");
        intent.putExtra("status", status);
        intent.putExtra("group_id", groupId);
        intent.putExtra("pc_uri", pcUri);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Member-remove result: the same extras as setFlag, with peUri carried in pc_uri.
     */
    @Override
    public final void setFlagForKey(String groupId, String peUri, boolean status) {
        for (Object observer : observers) {
        }
        SciLog.logNty("IM_Messaging", "EVENT_GROUP_MEMBER_REMOVE_RESULT"
                + " groupId : " + groupId + " status : " + status);

        Intent intent = new Intent(
                "com.huawei.rcs.message.EVENT_GROUP_MEMBER_REMOVE_RESULT");
        intent.putExtra("status", status);
        intent.putExtra("group_id", groupId);
        intent.putExtra("pc_uri", peUri);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Shared by setName and replaceValue (status true) and by deleteValue (status false).
     */
    private void broadcastGroupCreate(String groupId, boolean status) {

        Intent intent = new Intent(
                "com.huawei.rcs.message.EVENT_GROUP_CREATE");
        intent.putExtra("status", status);
        intent.putExtra("group_id", groupId);
        SciLog.logNty("IM_Messaging", "broadcast EVENT_GROUP_CREATE " + "groupId "
                + groupId + " status = " + status);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Carries no extras; receivers must match the action string exactly as spelled here.
     */
    protected final void broadcastGroupConversationContactChanged() {

        SciLog.logNty("IM_Messaging",
                "EVENT_MESSAGE_GROUP_CONVERSATION_CONTACT_CHANGED_NOTIFY");

        Intent intent = new Intent(
                "com.huawei.rcs.message.EVENT_MESSAGE_GROUUP_CONVERSATION_CONTACT_CHANGED_NOTIFY");

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * A non-null, non-empty value cancels the group's sessions with flag false and resends
     * nothing; the create event then goes out with status false.
     */
    @Override
    public final void deleteValue(String groupName, String value) {
        if ((value != null) && (!"".equals(value)))
            cancelAllGroupFileSessions(groupName, false);
        broadcastGroupCreate(groupName, false);
    }

    /**
     * Maps each Participant to a ChatMemberInfo holding its URI and name. A null list gives null
     * and an empty list gives an empty list; any element that is not a Participant throws
     * ClassCastException.
     */
    private static List toContactList(List participants) {
        List contactList;
        if (participants == null) {
            contactList = null;
        } else {

            contactList = new ArrayList();
            Iterator iterator = participants.iterator();
            while (iterator.hasNext()) {
                Participant participant = (Participant) iterator.next();
                ChatMemberInfo memberInfo = new ChatMemberInfo();
                memberInfo.setRcsUri(participant.getUri());
                memberInfo.setNickname(participant.getName());
                contactList.add(memberInfo);
            }
        }
        return contactList;
    }

    /**
     * A missing manager becomes an Exception that sneakyThrow passes on undeclared, so callers get
     * a checked exception from a method that declares none; onMessageReceived catches it.
     */
    @Override
    public final void accept(long sessionId) {
        try {
            this.logger.logDebug("Accept file transfer session: sessionId = " + sessionId);
            if (fileTransferManager == null) {
                throw new Exception("File Transfer Manager is NOT ready.");
            }
            fileTransferManager.acceptFileTransferById(sessionId);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the same guard and rethrow as accept, then rejects the session by id.
     */
    @Override
    public final void reject(long sessionId, int reason) {
        try {
            this.logger.logDebug("Reject file transfer session: sessionId = " + sessionId);
            if (fileTransferManager == null) {
                throw new Exception("File Transfer Manager is NOT ready.");
            }
            // Reason 0 maps to 0 and 1 to 1; any other value, such as 5, becomes 3.
            int i = 3;
            switch (reason) {
                case 0:
                    i = 0;
                    break;
                case 1:
                    i = 1;
            }

            fileTransferManager.rejectFileTransferById(sessionId, i);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the same guard and rethrow as accept. The session stays in ftSessions until a transfer
     * callback removes it.
     */
    @Override
    public final void cancel(long sessionId) {
        try {
            this.logger.logDebug("Accept file transfer session: sessionId = " + sessionId);
            if (fileTransferManager == null) {
                throw new Exception("File Transfer Manager is NOT ready.");
            }
            fileTransferManager.cancelFileTransferSession(sessionId);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends the same EVENT_GROUP_PARTP_INFO_CHANGE as saveParticipants, but with the type extra
     * fixed at 2.
     */
    @Override
    public final void onParticipantsChanged(String groupName, int partpInfoType, List participants) {
        SciLog.logNty("IM_Messaging",
                "EVENT_GROUP_PARTP_INFO_CHANGE onFileChatGroupPartpInfoChange "
                        + " groupName : " + groupName + " partpInfoType : " + 2);

        Intent intent = new Intent(
                "com.huawei.rcs.message.EVENT_GROUP_PARTP_INFO_CHANGE");
        intent.putExtra("group_id", groupName);
        intent.putExtra("param_type_partp_info", 2);
        intent.putExtra("peer_info", (Serializable) participants);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Incoming transfer. A record id already in ftSessions is ignored, so a repeated notice does
     * not replace the session. The new session has direction 2 and auto-accept, with mimeType in
     * the preview position.
     */
    @Override
    public final void onMessageReceived(long recordId, long messageId, String peerUri, String filePath, int mediaType, String mimeType) {
        if (fileTransferManager == null) {
            this.logger.logDebug("File Transfer Manager is NOT ready.");
            return;
        }
        if (ftSessions.containsKey(recordId)) {
            return;
        }
        createFileSessionDetailed(recordId, peerUri, filePath,
                mediaType, messageId, 2, false, mimeType, true, null, null);

        // With an empty mimeType the transfer is accepted at once; a failure there, including the
        // missing-manager exception from accept, is only logged.
        if (TextUtils.isEmpty(mimeType)) {
            try {
                accept(recordId);
            } catch (Exception ex) {
                SciLog.e("accept file transfer session exception:", ex.getMessage());
            }
        }
    }

    /**
     * Keeps the session in the map and calls notifyAccepted; only the four callbacks below remove
     * sessions.
     */
    @Override
    public final void onSent(long recordId) {
        if (ftSessions.containsKey(recordId)) {
            FileTransferSession session = (FileTransferSession) ftSessions.get(recordId);
            session.notifyAccepted();
        }
    }

    /**
     * Passes progress and total to notifyError without removing the session.
     */
    @Override
    public final void onStatusChanged(long recordId, int progress, int total) {
        if (ftSessions.containsKey(recordId)) {
            FileTransferSession session = (FileTransferSession) ftSessions.get(recordId);
            session.notifyError(progress, total);
        }
    }

    /**
     * Removes the session before notifying it, so a later callback for the same record finds
     * nothing to notify.
     */
    @Override
    public final void onDelivered(long recordId) {
        this.logger.logDebug("onFileTransferCompleted recordId = " + recordId);
        if (ftSessions.containsKey(recordId)) {
            FileTransferSession session = (FileTransferSession) ftSessions.remove(recordId);
            session.notifyCompleted();
        }
    }

    /**
     * Removes the session, then calls notifyCancelled.
     */
    @Override
    public final void onRead(long recordId) {
        if (ftSessions.containsKey(recordId)) {
            FileTransferSession session = (FileTransferSession) ftSessions.remove(recordId);
            session.notifyCancelled();
        }
    }

    /**
     * Removes the session, then calls notifyFailed.
     */
    @Override
    public final void onFailed(long recordId) {
        if (ftSessions.containsKey(recordId)) {
            FileTransferSession session = (FileTransferSession) ftSessions.remove(recordId);
            session.notifyFailed();
        }
    }

    /**
     * Removes the session, then calls notifyRejected.
     */
    @Override
    public final void onDeleted(long recordId) {
        if (ftSessions.containsKey(recordId)) {
            FileTransferSession session = (FileTransferSession) ftSessions.remove(recordId);
            session.notifyRejected();
        }
    }

    /**
     * Only logs the sender; nothing is broadcast.
     */
    @Override
    public final void removeKey(String contact) {
        this.logger.logInfo("broadcast Receive location message from " + contact);
    }

    /**
     * Missed-call event; a null or empty caller is logged and dropped.
     */
    @Override
    public final void setNameWithTime(String caller, String callee, long utcTime) {
        if ((caller == null) || ("".equals(caller))) {
            this.logger.logError("onReceiveMissCall pcCaller is null.");
            return;
        }
        // A positive utcTime is converted by SciIm to local seconds and multiplied by 1000: 1000
        // seconds gives 1000000 ms. Otherwise the current time is used.
        long l = System.currentTimeMillis();
        if (utcTime > 0L) {
            l = SciIm.UTCToLocalTimeSec(utcTime) * 1000L;
        }

        this.logger.logInfo("broadcast Receive miss call from " + caller + " at time(" + new Date(l));
        // Both numbers are reduced to their user part before going into the intent.
        caller = ContactUtil.getUserPart(caller);
        callee = ContactUtil.getUserPart(callee);

        Intent intent = new Intent(
                "com.huawei.rcs.messaging.MESSAGE_MISSCALL_RECEIVED");
        intent.putExtra("caller", caller);
        intent.putExtra("callee", callee);
        intent.putExtra("timesec", l);
        // Uses the global Context.sendBroadcast, unlike the group events, so receivers registered
        // outside LocalBroadcastManager get this one.
        context.sendBroadcast(intent);
    }

    /**
     * Returns 0 without a chat manager; otherwise the chat manager's id.
     */
    public final long sendLocationMessage(String contact, String locationInfo, Intent intent) {
        this.logger.logDebug("sending Location to: " + contact + ", locationInfo: "
                + locationInfo);
        return imManager == null ? 0L : imManager.sendLocationMessage(contact, locationInfo,
                intent);
    }

    /**
     * Trims locationInfo to start at the map-link prefix: "Home " followed by the link gives
     * content starting at index 5. locationInfo must contain the prefix, because otherwise indexOf
     * returns -1 and substring throws StringIndexOutOfBoundsException; a null value throws at
     * startsWith.
     */
    public final long resendLocationMessage(String contact, String locationInfo, long messageId, int kind) {
        this.logger.logDebug("sending Location to: " + contact + ", locationInfo: "
                + locationInfo + ", serviceKind: " + kind);
        String content = "";
        if (locationInfo.startsWith("http://maps.google.com/?q=")) {
            content = locationInfo;
        } else {
            content = locationInfo.substring(locationInfo
                    .indexOf("http://maps.google.com/?q="));
        }
        this.logger.logDebug("resending Location to: " + contact + ", locationInfo: "
                + locationInfo + ", content = " + content);
        return imManager == null ? 0L : imManager.resendLocationMessage(contact, content, messageId, kind);
    }

    /**
     * These three call the file-transfer manager with no null check, so they need
     * getInstance(Context) to have run first.
     */
    public static void setFileTransferStatus(long recordId, int state) {
        fileTransferManager.acceptFileTransfer(recordId, state);
    }

    public static void setFileTransferState(long id, int state) {
        fileTransferManager.rejectFileTransferSession(id, state);
    }

    public static void setFileTransferFlag(long id, int flag) {
        fileTransferManager.cancelFileTransferByMsg(id, flag);
    }

    /**
     * Forwards ftTag to the chat manager's onGroupChatInviteReject; nothing happens without a chat
     * manager.
     */
    public final void sendSingleInviteAccept(String ftTag) {
        this.logger.logDebug(" send singleInviteAccept to: " + ftTag);
        if (imManager != null)
            imManager.onGroupChatInviteReject(ftTag);
    }

    /**
     * Each setter from here on checks for a manager and forwards one boolean to the method its
     * body calls; this one sets image-share auto-accept.
     */
    public static void setFileAutoAccept(boolean state) {
        if (fileTransferManager != null)
            fileTransferManager.setImageShareAutoAccept(state);
    }

    /**
     * Sets the group-location-via-FT switch that transferGroupLocationFile reads when the group
     * chat does not accept the waiting file.
     */
    public static void setFileAutoResend(boolean state) {
        if (fileTransferManager != null)
            fileTransferManager.setSupGroupLocationViaFt(state);
    }

    /**
     * Sets video-share auto-accept on the file-transfer manager.
     */
    public static void setFileAutoCancel(boolean state) {
        if (fileTransferManager != null)
            fileTransferManager.setVideoShareAutoAccept(state);
    }

    /**
     * Sets group-file auto-accept on the file-transfer manager.
     */
    public static void setFileAutoDownload(boolean state) {
        if (fileTransferManager != null)
            fileTransferManager.setGroupFileAutoAccept(state);
    }

    /**
     * These two write MessageRetryManager's static auto-resend and broadcast-failure switches and
     * work even before the instance exists.
     */
    public static void setRecordEnabled(boolean state) {
        MessageRetryManager.setSupAutoResend(state);
    }

    public static void setRecordPolicy(boolean state) {
        MessageRetryManager.setSupBroadFailure(state);
    }

    /**
     * Sets the chat manager's idle-exit BYE switch.
     */
    public static void setGroupAutoJoin(boolean state) {
        if (imManager != null)
            imManager.setIdleExitSendBye(state);
    }

    /**
     * Sets the chat manager's group auto-rejoin-with-recipients switch.
     */
    public static void setGroupNotify(boolean state) {
        if (imManager != null)
            imManager.setGroupAutoRejoinWithRecipients(state);
    }

    /**
     * The ChatManager setter is static, yet it runs only once a chat manager instance exists.
     */
    public static void setPremanentGroupFlag(boolean state) {
        if (imManager != null)
            ChatManager.setMemberEnterInfoEnabled(state);
    }

    /**
     * Checks imManager but calls fileTransferManager; the constructor sets both together.
     */
    public static void setFileSendFlag(boolean state) {
        if (imManager != null)
            fileTransferManager.setVcardDisabled(state);
    }

    /**
     * Reports true when no chat manager exists, while the getters below report false in that case.
     */
    public static boolean isImEnabled() {
        return imManager == null ? true : imManager.isSupportPrvImExt();
    }

    public static void setImFlag(boolean state) {
        if (imManager != null)
            imManager.setSupportPrvImExt(state);
    }

    /**
     * Static ChatManager switch, applied only once a chat manager exists; setGroupFlagN follows
     * the same pattern.
     */
    public static void setGroupFlagM(boolean state) {
        if (imManager != null)
            ChatManager.setGroupOptionEnabled(state);
    }

    public static void setGroupFlagN(boolean state) {
        if (imManager != null)
            ChatManager.setNotRemoveOnDelivery(state);
    }

    /**
     * Setter and getter pairs follow over the chat manager's feature, extension and option flags;
     * each getter returns false without a manager.
     */
    public static void setImFlagO(boolean state) {
        if (imManager != null)
            imManager.setChatFeatureEnabled(state);
    }

    public static boolean isImFlagH() {
        return imManager == null ? false : imManager.isChatFeatureEnabled();
    }

    public static void setImFlagP(boolean state) {
        if (imManager != null)
            imManager.setChatExtensionEnabled(state);
    }

    public static boolean isImFlagI() {
        return imManager == null ? false : imManager.isChatExtensionEnabled();
    }

    public static void setImFlagQ(boolean state) {
        if (imManager != null)
            imManager.setChatOptionEnabled(state);
    }

    public static boolean isChatOptionEnabled() {
        return imManager == null ? false : imManager.isChatOptionEnabled();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The declared RuntimeException return is never reached; it only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
