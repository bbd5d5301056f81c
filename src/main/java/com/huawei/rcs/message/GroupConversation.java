/*
 * Represents one group chat thread and turns its calls into requests on the shared
 * MessagingManager, reading stored results back through MessageDao and GroupMessageTable. The
 * transfer-based sends share one shape: reject an empty group name or path, pass the upload
 * checks, start a transfer, then look the new message up by the session's getTransferredBytes()
 * value and set its timestamp to the current time. Member changes and group creation build a
 * participant list that drops duplicates and the local user's own number. Exiting a group parks
 * its global id in a static map, and after 10000 ms ExitGroupTimerTask removes it and cancels this
 * conversation's timer.
 */
package com.huawei.rcs.message;

import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.pubgroup.PubGroupDao;
import com.huawei.rcs.utils.PhoneNumbers;
import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public final class GroupConversation extends Conversation {
    public static Uri MESSAGE_CONTENT_URI = GroupMessageTable.contentUri;
    /**
     * Shared by every instance and read by ExitGroupTimerTask through getExitGroupTempList. Keys
     * are global group ids, and each put here stores null, so the map only records which ids are
     * inside their exit hold window.
     */
    static HashMap exitGroupTempList = new HashMap();
    /**
     * Created anew by each exitGroup call that starts a hold and cancelled by the
     * ExitGroupTimerTask scheduled on it. It stays null until the first such call.
     */
    Timer exitHoldTimer;
    /**
     * Local number cache that isSameNumber fills from MessageDao whenever it is empty.
     */
    private String localNumber;
    private String nickname;
    /**
     * Owner number that isSameNumber compares against the local number.
     */
    private String remoteNumber;
    private String groupName;
    private String subject;
    /**
     * Status code read only by isInvalid, which decides from it whether the group counts as
     * invalid.
     */
    private int status2;
    /**
     * 1 means the group is in contacts for isInContact; deleteFromContact resets it to 0.
     */
    private int contactState;
    /**
     * Starts at 1 in the no-argument constructor; hideFromConversationList sets it to 0 and
     * persists that.
     */
    private int listVisible;
    /**
     * Holds the value set by setMemberCount and returned by getMemberCount.
     */
    private int unreadCount;
    private String topic;
    private String globalGroupId;
    private String chatUri;
    private int serviceKind;

    /**
     * Defaults used when fields are filled later through the setters: conversation type 2, not in
     * contacts, visible in the list.
     */
    protected GroupConversation() {
        this.conversationType = 2;
        this.contactState = 0;
        this.listVisible = 1;
    }

    /**
     * Fills the fields from stored values. The subject argument is stored in topic, so getSubject
     * returns null until setSubject is called, and the message becomes the conversation's thread
     * message.
     */
    protected GroupConversation(String group, String subject, String globalGroupId, String chat, BaseMessage message,
            int media, int status, long id, int status2, int contactState, int listVisible, int serviceKind) {
        this.conversationType = 2;
        this.groupName = group;
        this.thread = message;
        this.mediaType = media;
        this.status = status;
        this.threadId = id;
        this.status2 = status2;
        this.contactState = contactState;
        this.listVisible = listVisible;
        this.topic = subject;
        this.globalGroupId = globalGroupId;
        this.chatUri = chat;
        this.serviceKind = serviceKind;
    }

    /**
     * Delegates with a null intent, so a location transfer started from here uses service kind 0.
     */
    @Override
    public final TextMessage sendText(String textMsg) {
        SciLog.logApi("IMGroupConversation", "sendText" + " groupName:" + this.groupName);
        return sendText(textMsg, null);
    }

    /**
     * Returns null when the group name is empty, the manager is missing, or the stored message is
     * not a TextMessage. When buildTextLocationJson yields a value, the text is first offered as a
     * group location file transfer. Only when no session comes back is it sent as ordinary group
     * text. A RemoteException while reading the session value is swallowed and leaves the result
     * null.
     */
    @Override
    public final TextMessage sendText(String textMsg, Intent intent) {
        TextMessage messageBase2;
        TextMessage messageBase = null;
        if (!TextUtils.isEmpty(this.groupName)) {
            MessagingManager manager = MessagingManager.getInstance();
            if (manager != null) {
                String locatiinMsg = Conversation.buildTextLocationJson(textMsg, intent);
                SciLog.logApi("IMGroupConversation", "locatiinMsg : " + locatiinMsg);
                long id;
                // Read from the intent's serviceKind extra, defaulting to 0, and used only by the
                // location transfer call.
                int serviceKind = intent != null ? intent.getIntExtra("serviceKind", 0) : 0;
                if (locatiinMsg != null) {
                    SciLog.logApi("IMGroupConversation", "sendGrpTextMsg locationMsg:" + locatiinMsg);
                    IFileTransferSession session = manager.transferGroupLocationFile(this.groupName, locatiinMsg, -1, serviceKind);
                    if (session == null) {
                        SciLog.logApi("IMGroupConversation",
                                "sendGrpTextMsg session is null, means need to send location via MSRP");
                        // Fallback when the location transfer gives no session: the same text send
                        // as the non-location branch below.
                        id = manager.sendGroupTextMessage(this.groupName, textMsg, intent);
                        MessageDao.getInstance();
                        BaseMessage base = MessageDao.getMessage(id, 2);
                        if (base instanceof TextMessage) {
                            messageBase = (TextMessage) base;
                        }
                    } else {
                        try {
                            MessageDao.getInstance();
                            // The session's getTransferredBytes() value serves as the stored
                            // message id, as in every transfer-based send of this class.
                            BaseMessage tmpMessage = MessageDao.getMessageById(session.getTransferredBytes());
                            if (tmpMessage instanceof TextMessage) {
                                messageBase2 = (TextMessage) tmpMessage;
                            } else {
                                messageBase2 = null;
                            }
                            messageBase = messageBase2;
                        } catch (RemoteException e) {}
                    }
                } else {
                    id = manager.sendGroupTextMessage(this.groupName, textMsg, intent);
                    MessageDao.getInstance();
                    BaseMessage base = MessageDao.getMessage(id, 2);
                    if (base instanceof TextMessage) {
                        messageBase = (TextMessage) base;
                    }
                }
            }
        }
        return messageBase;
    }

    /**
     * Builds a map query from the coordinates and sends it as a group location message. Name and
     * addr are appended only when non-empty. Example: lat 1.5, lon -2.25, empty name and addr Main
     * give q=1.5,-2.25&version=1.0&subTitle=Main after the base. Returns null on an empty group
     * name, a missing manager, or a stored row that is not a LocationMessage.
     */
    @Override
    public final LocationMessage sendLocation(double lat, double lon, String name, String addr) {
        SciLog.logApi("IMGroupConversation", "sendLocation" + " groupName:" + this.groupName);
        if (TextUtils.isEmpty(this.groupName)) {
            return null;
        }
        StringBuilder message = new StringBuilder();
        message.append("http://maps.google.com/?q=");
        message.append(lat);
        message.append(",");
        message.append(lon);
        message.append("&version=1.0");
        if (!TextUtils.isEmpty(name)) {
            message.append("&title=").append(name);
        }
        if (!TextUtils.isEmpty(addr)) {
            message.append("&subTitle=").append(addr);
        }
        MessagingManager manager = MessagingManager.getInstance();
        if (manager == null) {
            return null;
        }
        long id = manager.sendGroupLocationMessage(this.groupName, message.toString(), -1);
        MessageDao.getInstance();
        BaseMessage base = MessageDao.getMessage(id, 2);
        LocationMessage locationMessage;
        if (base instanceof LocationMessage) {
            locationMessage = (LocationMessage) base;
        } else {
            locationMessage = null;
        }
        return locationMessage;
    }

    @Override
    public final ImageMessage sendImage(String pathName) {
        SciLog.logApi("IMGroupConversation", "sendImage" + " groupName:" + this.groupName + " imageFile:" + pathName);
        return sendImage(pathName, null);
    }

    /**
     * Returns null unless the group name and path are non-empty, checkShareFileUpload and
     * checkPreviewFileSizeError both return false, and the transfer yields a session whose id
     * resolves to an ImageMessage. The returned message's timestamp is set to the send time.
     */
    @Override
    public final ImageMessage sendImage(String pathName, String broadcastImagePath) {
        ImageMessage messageBase = null;
        SciLog.logApi("IMGroupConversation", "sendImage groupName : " + this.groupName + " imageFile : " + pathName
                + " previewImage : " + broadcastImagePath);
        if (!(TextUtils.isEmpty(this.groupName) || TextUtils.isEmpty(pathName))) {
            MessagingManager manager = MessagingManager.getInstance();
            if (manager != null && !MessagingApi.checkShareFileUpload(pathName, true)
                    && !MessagingApi.checkPreviewFileSizeError(broadcastImagePath)) {
                IFileTransferSession session;
                SciLog.logQoePrint("ImageShare_sendstart");
                session = manager.transferImage(this.groupName, pathName, -1, broadcastImagePath);
                if (session != null) {
                    try {
                        MessageDao.getInstance();
                        FileMessage fileMessage = MessageDao.getFileMessageById(session.getTransferredBytes());
                        ImageMessage message;
                        if (fileMessage instanceof ImageMessage) {
                            message = (ImageMessage) fileMessage;
                            message.setTimestamp(System.currentTimeMillis());
                        } else {
                            message = null;
                        }
                        messageBase = message;
                    } catch (RemoteException e) {}
                }
            }
        }
        return messageBase;
    }

    /**
     * Each failed check returns null at once. A missing session, a RemoteException or a stored row
     * that is not a ContentMessage also ends in null.
     */
    @Override
    public final ContentMessage sendVoice(String voiceFile, int duration) {
        SciLog.logApi("IMGroupConversation",
                "sendVoice" + " groupName:" + this.groupName + " voiceFile:" + voiceFile + " duration:" + duration);
        if (TextUtils.isEmpty(this.groupName) || TextUtils.isEmpty(voiceFile)) {
            return null;
        }
        IFileTransferSession session;
        MessagingManager mngr = MessagingManager.getInstance();
        if (mngr == null) {
            return null;
        }
        ContentMessage contentMessage;
        // A true result blocks the send. This call passes false where sendImage passes true.
        if (MessagingApi.checkShareFileUpload(voiceFile, false)) {
            return null;
        }
        session = mngr.transferGroupPttFile(this.groupName, voiceFile, duration, -1);
        if (session == null) {
            return null;
        }
        try {
            ContentMessage contentMessage2;
            MessageDao.getInstance();
            FileMessage tempMsg = MessageDao.getFileMessageById(session.getTransferredBytes());
            if (tempMsg instanceof ContentMessage) {
                contentMessage2 = (ContentMessage) tempMsg;
            } else {
                contentMessage2 = null;
            }
            if (contentMessage2 != null) {
                contentMessage2.setTimestamp(System.currentTimeMillis());
            }
            contentMessage = contentMessage2;
        } catch (RemoteException e) {
            contentMessage = null;
        }
        return contentMessage;
    }

    /**
     * Sends the file through the group vCard transfer with no preview. Returns null on any failed
     * check, a missing session, a RemoteException, or a stored row that is not a VCardMessage.
     */
    @Override
    public final VCardMessage sendVcard(String strPath) {
        VCardMessage messageBase = null;
        SciLog.logApi("IMGroupConversation", "sendVcard groupName:" + this.groupName + " vcardFile:" + strPath);
        if (!(TextUtils.isEmpty(this.groupName) || TextUtils.isEmpty(strPath))) {
            MessagingManager manager = MessagingManager.getInstance();
            if (manager != null && !MessagingApi.checkShareFileUpload(strPath, false)) {
                IFileTransferSession session;
                session = manager.transferGroupVcardFile(this.groupName, strPath, -1, null);
                if (session != null) {
                    try {
                        MessageDao.getInstance();
                        FileMessage tempMsg = MessageDao.getFileMessageById(session.getTransferredBytes());
                        VCardMessage message;
                        if (tempMsg instanceof VCardMessage) {
                            message = (VCardMessage) tempMsg;
                        } else {
                            message = null;
                        }
                        if (message != null) {
                            message.setTimestamp(System.currentTimeMillis());
                        }
                        messageBase = message;
                    } catch (RemoteException e) {}
                }
            }
        }
        return messageBase;
    }

    /**
     * Delegates without a preview image, so the preview size check in sendVideoWithPreview runs
     * with null.
     */
    @Override
    public final VideoMessage sendVideo(String pathName) {
        SciLog.logApi("IMGroupConversation", "sendVideo groupName:" + this.groupName + " videoFile:" + pathName);
        return sendVideoWithPreview(pathName, null);
    }

    /**
     * Besides the upload check, checkShareTimeError must also return false. Any failed check, a
     * missing session or a RemoteException returns null rather than throwing.
     */
    private VideoMessage sendVideoWithPreview(String pathName, String broadcastImagePath) {
        VideoMessage messageBase = null;
        SciLog.logApi("IMGroupConversation", "sendVideo groupName : " + this.groupName + " videoFile : " + pathName
                + " previewImage : " + broadcastImagePath);
        if (TextUtils.isEmpty(this.groupName) || TextUtils.isEmpty(pathName)) {
            return null;
        }
        IFileTransferSession session;
        MessagingManager manager = MessagingManager.getInstance();
        if (manager != null && !MessagingApi.checkShareFileUpload(pathName, false)
                && !MessagingApi.checkShareTimeError(pathName) && !MessagingApi.checkPreviewFileSizeError(null)) {
            session = manager.transferGroupVideoFile(this.groupName, pathName, -1, null);
            if (session != null) {
                try {
                    MessageDao.getInstance();
                    FileMessage tempMsg = MessageDao.getFileMessageById(session.getTransferredBytes());
                    VideoMessage message;
                    if (tempMsg instanceof VideoMessage) {
                        message = (VideoMessage) tempMsg;
                    } else {
                        message = null;
                    }
                    if (message != null) {
                        message.setTimestamp(System.currentTimeMillis());
                    }
                    messageBase = message;
                } catch (RemoteException e) {}
            }
        }
        return messageBase;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    protected final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Status2 values 0, 3 and 6 are invalid. Value 4 is also reported invalid and, as a side
     * effect, asks the manager to leave the group, which happens again on each call while the
     * status stays 4. Every other value is valid.
     */
    public final boolean isInvalid() {
        switch (this.status2) {
            case 0:
            case 3:
            case 6:
                SciLog.logApi("IMGroupConversation", "isInvalid" + " groupName:" + this.groupName + " invalid");
                return true;
            case 4:
                MessagingManager.getInstance(MessagingApi.getContext()).leaveGroup(this.groupName);
                SciLog.logApi("IMGroupConversation", "isInvalid" + " groupName:" + this.groupName + " will invalid");
                return true;
            default:
                return false;
        }
    }

    protected final void setGlobalGroupId(String globalGroupId) {
        this.globalGroupId = globalGroupId;
    }

    public final String getTopic() {
        return this.topic;
    }

    protected final void setTopic(String topic) {
        this.topic = topic;
    }

    protected final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final String getGlobalGroupId() {
        return this.globalGroupId;
    }

    /**
     * Loads the local number when the cache is empty, then compares it with the owner number. A
     * null local number counts as a match, so the method returns true when the local number cannot
     * be read.
     */
    public final boolean isSameNumber() {
        if (TextUtils.isEmpty(this.localNumber)) {
            MessageDao.getInstance();
            this.localNumber = MessageDao.getLocalNumber();
        }
        if (this.localNumber == null || NumberUtils.isSameNumber(this.localNumber, this.remoteNumber)) {
            return true;
        }
        return false;
    }

    public final boolean isInContact() {
        if (this.contactState == 1) {
            return true;
        }
        return false;
    }

    /**
     * The in-memory state is cleared before the store update, so it stays 0 even when the update
     * returns false.
     */
    public final boolean deleteFromContact() {
        this.contactState = 0;
        SciLog.logApi("IMGroupConversation", "deleteFromContact" + " groupName:" + this.groupName);
        MessageDao.getInstance();
        return MessageDao.updateContactState(this.threadId, 0);
    }

    /**
     * Same order as deleteFromContact: the field changes first, and the return value reports the
     * store update.
     */
    public final boolean hideFromConversationList() {
        SciLog.logApi("IMGroupConversation", "hideFromConversationList" + " groupName:" + this.groupName);
        this.listVisible = 0;
        MessageDao.getInstance();
        return MessageDao.updateListVisible(this.threadId, 0);
    }

    protected final void setRemoteNumber(String remoteNumber) {
        this.remoteNumber = remoteNumber;
    }

    /** The group owner's number (owner_addr, set through setRemoteNumber). */
    public final String getUserAccountOwner() {
        return this.remoteNumber;
    }

    public final int getMemberCount() {
        return this.unreadCount;
    }

    protected final void setMemberCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Exits with true as the second argument and drops the thread from top conversations. Unlike
     * exitGroup(true), it starts no exit hold.
     */
    @Override
    public final void removeFromStore() {
        SciLog.logApi("IMGroupConversation", "remove" + " groupName:" + this.groupName);
        MessagingManager.getInstance().exitGroup(this.groupName, true, this.threadId);
        TopConversations.removeTop(getThreadKind(), this.threadId);
    }

    /**
     * When localOnly is true, passes true to the manager's exit and removes the thread from top
     * conversations; when false, passes false and keeps the top entry. Either way the global group
     * id then enters a hold, which is skipped when the id is empty or already held, so a second
     * exit inside the window starts no second timer.
     */
    public final void exitGroup(boolean localOnly) {
        SciLog.logApi("IMGroupConversation", "exit groupName:" + this.groupName + " bClearRecord = " + localOnly);
        if (localOnly) {
            MessagingManager.getInstance().exitGroup(this.groupName, true, this.threadId);
            TopConversations.removeTop(getThreadKind(), this.threadId);
        } else {
            MessagingManager.getInstance().exitGroup(this.groupName, false, this.threadId);
        }
        SciLog.i("IMGroupConversation", "holdExitGroup globalGroupId : " + this.globalGroupId);
        if (TextUtils.isEmpty(this.globalGroupId)) {
            SciLog.e("IMGroupConversation", "holdExitGroup globalGroupId is empty");
        } else if (exitGroupTempList.containsKey(this.globalGroupId)) {
            SciLog.e("IMGroupConversation", "holdExitGroup the group is already in exitGroupTempList");
        } else {
            // The group stays in the exit list until the timer task removes it after 10 seconds.
            exitGroupTempList.put(this.globalGroupId, null);
            String groupId = this.globalGroupId;
            if (TextUtils.isEmpty(groupId)) {
                SciLog.e("IMGroupConversation", "startHoldTimerTask globalGroupId is empty");
                return;
            }
            SciLog.i("IMGroupConversation", "startHoldTimerTask globalGroupId : " + groupId);
            // A new timer for each hold. When the task fires, it cancels whichever timer this
            // field holds at that moment, then drops the id.
            this.exitHoldTimer = new Timer();
            // Runs once after 10000 ms.
            this.exitHoldTimer.schedule(new ExitGroupTimerTask(this, groupId), 10000);
        }
    }

    /**
     * Forwards to clearGroupChatHistory for this group and thread and returns that call's int
     * result.
     */
    @Override
    public final int getUnreadCount() {
        SciLog.logApi("IMGroupConversation", "removeAllMessage" + " groupName:" + this.groupName);
        return MessagingManager.getInstance().clearGroupChatHistory(this.groupName, this.threadId);
    }

    /**
     * Sends no request when the list is null or empty, or when every entry is a duplicate or the
     * local number. Otherwise it logs the participant URIs and asks the manager to add them.
     */
    public final void addMembers(List<Address2> list) {
        List<Participant> participants = buildParticipants(list);
        if (participants == null || participants.isEmpty()) {
            SciLog.logApi("IMGroupConversation", "addMembers" + " groupName:" + this.groupName + " no member");
            return;
        }
        StringBuilder strParticipants = new StringBuilder(participants.size());
        for (Participant p : participants) {
            strParticipants.append(" " + p.getUri());
        }
        SciLog.logApi("IMGroupConversation", "addMembers groupName : " + this.groupName + " size : " + participants.size()
                + " participants : " + strParticipants.toString());
        MessagingManager.getInstance().addGroupParticipants(this.groupName, participants);
    }

    /**
     * Unlike buildParticipants, numbers are deduplicated as given, without normalizing, empty
     * numbers are skipped, and each participant gets a null name. Example: 100, 100, an empty
     * string and the own number leave one participant, 100.
     */
    public final void removeMembers(List<String> list) {
        List<Participant> participants = null;
        if (list != null && !list.isEmpty()) {
            participants = new ArrayList(list.size());
            List<String> inAddrs = new ArrayList(list.size());
            MessageDao.getInstance();
            String localNumber = MessageDao.getLocalNumber();
            for (String sNumber : list) {
                if (!(inAddrs.contains(sNumber) || NumberUtils.isSameNumber(localNumber, sNumber)
                        || TextUtils.isEmpty(sNumber))) {
                    inAddrs.add(sNumber);
                    participants.add(new Participant(null, sNumber));
                }
            }
        }
        if (participants == null || participants.isEmpty()) {
            SciLog.logApi("IMGroupConversation",
                    "removeMembersByNumList" + " groupName:" + this.groupName + " no member");
            return;
        }
        StringBuilder strParticipants = new StringBuilder(participants.size());
        for (Participant p : participants) {
            strParticipants.append(" " + p.getUri());
        }
        SciLog.logApi("IMGroupConversation", "removeMembersByNumList groupName : " + this.groupName + " size : "
                + participants.size() + " participants : " + strParticipants.toString());
        MessagingManager.getInstance().removeGroupParticipants(this.groupName, participants);
    }

    /**
     * Topics longer than 256 characters are rejected with a log, and null or empty topics are
     * ignored without one. An accepted topic is sent to the manager and stored locally at once.
     * For example, a 256-character topic passes and a 257-character one does not.
     */
    public final void updateTopic(String topic) {
        SciLog.logApi("IMGroupConversation", "updateTopic" + " groupName:" + this.groupName + " topic:" + topic);
        if (topic != null && topic.length() > 256) {
            SciLog.e("IMGroupConversation", "updateTopic topic is too long max length is 256");
        } else if (!TextUtils.isEmpty(topic)) {
            MessagingManager.getInstance().updateGroup(this.groupName, topic);
            this.topic = topic;
        }
    }

    /**
     * Returns the value of initiateGroupChat. Returns null without contacting the manager when no
     * participant is left after filtering.
     */
    public static String createGroup(String topic, List<Address2> list) {
        List<Participant> participants = buildParticipants(list);
        if (participants == null || participants.isEmpty()) {
            SciLog.logApi("IMGroupConversation", "createGroup no member");
            return null;
        }
        StringBuilder strParticipants = new StringBuilder(participants.size());
        for (Participant p : participants) {
            strParticipants.append(" " + p.getUri());
        }
        SciLog.logApi("IMGroupConversation", "createGroup topic : " + topic + " size : " + participants.size()
                + " participants : " + strParticipants.toString());
        return MessagingManager.getInstance().initiateGroupChat(topic, participants);
    }

    /**
     * Returns null for a null or empty list, otherwise a list that may be empty. Each number is
     * normalized before the duplicate check, but the local-number check uses the raw number, and
     * the first address for a normalized number keeps its name. Example: three addresses where two
     * normalize to the same string and the third is the local number give one participant.
     */
    private static List<Participant> buildParticipants(List<Address2> list) {
        List<Participant> participants = null;
        if (list != null && !list.isEmpty()) {
            participants = new ArrayList(list.size());
            List<String> inAddrs = new ArrayList(list.size());
            MessageDao.getInstance();
            String localNumber = MessageDao.getLocalNumber();
            for (Address2 address : list) {
                String number = PhoneNumbers.normalizeNumber(address.getNumber());
                if (!(inAddrs.contains(number)
                        || NumberUtils.isSameNumber(localNumber, address.getNumber()))) {
                    inAddrs.add(number);
                    participants.add(new Participant(address.getName(), number));
                }
            }
        }
        return participants;
    }

    /**
     * Records the voice file as a failed transfer. The long duration is narrowed to int, and the
     * id from transferFailedFile is looked up directly, with no session and no timestamp change.
     */
    @Override
    public final ContentMessage sendVoiceAsFailed(String voiceFile, long duration) {
        SciLog.logApi("IMGroupConversation", "sendVoiceAsFailed" + " groupName:" + this.groupName + " voiceFile:"
                + voiceFile + " duration" + duration);
        if (TextUtils.isEmpty(this.groupName) || TextUtils.isEmpty(voiceFile)) {
            return null;
        }
        MessagingManager messagingManager = MessagingManager.getInstance();
        if (messagingManager == null) {
            return null;
        }
        long id = messagingManager.transferFailedFile(this.groupName, voiceFile, (int) duration);
        MessageDao.getInstance();
        FileMessage tempMsg = MessageDao.getFileMessageById(id);
        if (tempMsg instanceof ContentMessage) {
            return (ContentMessage) tempMsg;
        }
        return null;
    }

    @Override
    public final void flush() {
        SciLog.logApi("IMGroupConversation", "read" + " groupName : " + this.groupName);
        GroupMessageTable.markAllMessagesRead(getThreadKey());
    }

    /**
     * Writes the draft against threadId and returns true in every case.
     */
    @Override
    public final boolean saveDraft(String draft) {
        SciLog.logApi("IMGroupConversation", "saveDraft" + " groupName:" + this.groupName);
        GroupMessageTable.addDraftMessage(this.threadId, draft);
        return true;
    }

    /**
     * Side effect: a found draft's key id is copied into date. Returns null when no draft exists
     * for this thread key.
     */
    @Override
    public final String getDraft() {
        TextMessage draft = GroupMessageTable.getDraftByThreadId(getThreadKey());
        if (draft != null) {
            this.date = draft.getKeyId();
            return draft.getContent();
        }
        return null;
    }

    @Override
    public final boolean removeDraft() {
        SciLog.logApi("IMGroupConversation", "removeDraft" + " groupName : " + this.groupName);
        GroupMessageTable.deleteDraftByThreadId(getThreadKey());
        return true;
    }

    public final List getMessages() {
        return GroupMessageTable.getMemberNumbers(this.threadId);
    }

    /**
     * Looks up the conversation by the message's key id; a null message throws
     * NullPointerException.
     */
    public static GroupConversation getConversationByMessage(BaseMessage message) {
        return ConversationTable.getMessageByMessageId(message.getKeyId());
    }

    /**
     * Resolves the thread, then loads its messages with mode 1 when CFG_IS_SUPT_CMS_BACKUP is set
     * and 0 otherwise, with status forced to 1. The first message found, if any, is passed to
     * getGroupConversation; with none, null is passed.
     */
    public static GroupConversation getConversationByGroupId(String globalGroupId) {
        SciLog.logApi("IMGroupConversation", "getConversationByGroupId" + " groupId:" + globalGroupId);
        long threadId = GroupMessageTable.getThreadIdByGlobalMsgId(globalGroupId);
        ModeInfo modeInfo = ChatConfig.getConfigBool("CFG_IS_SUPT_CMS_BACKUP") ? ModeInfo.getInstance(1, -1) : ModeInfo
                .getInstance(0, -1);
        modeInfo.status = 1;
        List result = MessageDao.getMessages(threadId, 2, modeInfo);
        if (result == null || result.size() <= 0) {
            return ConversationTable.getGroupConversation(threadId, null);
        }
        SciLog.d("IMGroupConversation", "getConversationByGroupId result.size():" + result.size());
        return ConversationTable.getGroupConversation(threadId, (BaseMessage) result.get(0));
    }

    /**
     * Uses the alternate thread-id lookup and builds the conversation with no message.
     */
    public static GroupConversation getConversationByUri(String uri) {
        SciLog.logApi("IMGroupConversation", "getConversationByUri" + " uri:" + uri);
        long thread = GroupMessageTable.getThreadIdByGlobalMsgIdAlt(uri);
        return ConversationTable.getGroupConversation(thread, null);
    }

    /**
     * Only the part of chatUri before the first ';' is checked for existence, but the full chatUri
     * is returned. Example: abc;x=1 checks abc and returns abc;x=1 if it exists, null otherwise. A
     * null or empty chatUri is checked unchanged.
     */
    public final String getPubGroupConversationUri() {
        String formatUri = this.chatUri;
        if (!TextUtils.isEmpty(formatUri)) {
            int pos = formatUri.indexOf(";");
            if (pos != -1) {
                formatUri = formatUri.substring(0, pos);
            }
        }
        boolean isGroupExist = PubGroupDao.isGroupExist(formatUri);
        SciLog.logApi("IMGroupConversation", "getPubGroupConversationUri chatUri : " + this.chatUri
                + " formatUri : " + formatUri + " isExist : " + isGroupExist);
        return isGroupExist ? this.chatUri : null;
    }

    /** Messages holding the text or sent by one of the members (numbers) whose name holds it. */
    public final List queryMessages(String searchText, ArrayList memberNumbers, BaseMessage lastResultMessage,
            int globalPopFlag) {
        // Searches within this thread only, passing lastResultMessage and a fixed 20 straight to
        // searchMessages.
        return MessageDao.searchMessages(this.threadId, searchText, memberNumbers, lastResultMessage, 20);
    }

    public final String getSubject() {
        return this.subject;
    }

    protected final void setSubject(String subject) {
        this.subject = subject;
    }

    public final int getServiceKind() {
        return this.serviceKind;
    }

    /**
     * Delegates with no service intent.
     */
    @Override
    public final FileMessage sendFile(String pathName, String broadcastImagePath) {
        SciLog.logApi("IMGroupConversation", "sendFile" + " groupName : " + this.groupName + " file : " + pathName
                + " previewImage : " + broadcastImagePath);
        return sendFileWithPreview(pathName, broadcastImagePath, null);
    }

    /**
     * Returns null on an empty group name or path, a failed upload or preview check, a missing
     * session, a RemoteException, or no stored row. Otherwise it returns the stored FileMessage of
     * any subtype with its timestamp set to the current time.
     */
    private FileMessage sendFileWithPreview(String pathName, String broadcastImagePath, Intent serviceIntent) {
        SciLog.logApi("IMGroupConversation", "sendFile groupName : " + this.groupName + " file : " + pathName
                + " previewImage : " + broadcastImagePath);
        if (TextUtils.isEmpty(this.groupName) || TextUtils.isEmpty(pathName)) {
            return null;
        }
        MessagingManager manager = MessagingManager.getInstance();
        if (manager != null && !MessagingApi.checkShareFileUpload(pathName, false)
                && !MessagingApi.checkPreviewFileSizeError(broadcastImagePath)) {
            SciLog.logQoePrint("FileTransfer_sendStart");
            IFileTransferSession session = manager.transferGroupFile(this.groupName, pathName, -1, broadcastImagePath, 0);
            if (session == null) {
                return null;
            }
            try {
                MessageDao.getInstance();
                FileMessage tempMsg = MessageDao.getFileMessageById(session.getTransferredBytes());
                if (tempMsg != null) {
                    tempMsg.setTimestamp(System.currentTimeMillis());
                }
                return tempMsg;
            } catch (RemoteException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Lets ExitGroupTimerTask reach the shared hold map. It returns the live map itself, so
     * removals through it change the state exitGroup checks.
     */
    protected static HashMap getExitGroupTempList() {
        return exitGroupTempList;
    }
}
