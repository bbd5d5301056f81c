/*
 * Each instance is one single-chat thread whose stored row is loaded by obtain through
 * ConversationTable. A new conversation that has no thread yet listens for the incoming-message
 * local broadcast so it can pick one up later. Every send method checks MessagingManager and its
 * input, hands the work to the manager, then loads the stored message back through MessageDao by
 * the returned id or session. Unread and message counts are cached fields that refresh recomputes
 * and markAsRead clears. The draft is an SMS-store row of type 3 in the thread, replaced on each
 * save.
 */
package com.huawei.rcs.message;

import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.utils.ContactUtil;
import com.huawei.sci.SciLog;

import java.util.List;

/**
 * One single (one-to-one) chat thread with a peer number: sends the kinds of messages through
 * MessagingManager, keeps the unread count and the draft, and finds its stored thread by number.
 */
public class ConversationInfo extends Conversation {
    /**
     * Static and shared by every conversation; it stays MessageProvider.baseUri until setUri
     * replaces it.
     */
    private static Uri contentUri = MessageProvider.baseUri;
    /**
     * Set by both the constructor and obtain, so it holds the number exactly as the caller passed
     * it.
     */
    String remoteNumber;
    private String normalizedAddress;
    /**
     * Both counts are cached: refresh recomputes them only when the thread exists, and markAsRead
     * zeroes only unreadCount.
     */
    private int unreadCount;
    private int messageCount;

    public ConversationInfo() {
        this.conversationType = 1;
    }

    protected ConversationInfo(String address, BaseMessage message, int messageCount, int unreadCount, long threadId) {
        this();
        setAddress(address);
        this.remoteNumber = address;
        this.thread = message;
        this.messageCount = messageCount;
        this.unreadCount = unreadCount;
        this.threadId = threadId;
    }

    /** The store that SmsUriConfig chose; the message observer watches it. */
    static void setUri(Uri uri) {
        contentUri = uri;
    }

    static Uri getContentUri() {
        return contentUri;
    }

    /**
     * The conversation with this number: the stored one, or a new one that picks up its thread
     * when the first message with the number arrives.
     */
    public static ConversationInfo obtain(String number) {
        // MessageDao needs its resolver before ConversationTable and the other MessageDao calls
        // run.
        MessageDao.init();
        ConversationInfo info = ConversationTable.getConversation(number);
        info.remoteNumber = number;
        // With no stored thread yet, a receiver on the incoming-message broadcast lets this object
        // learn its thread later. Each such call registers a new receiver.
        if (info.threadId <= 0 && MessagingApi.context != null) {
            LocalBroadcastManager.getInstance(MessagingApi.context).registerReceiver(new ConversationThreadReceiver(info),
                    new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
        }
        return info;
    }

    public static ConversationInfo forNumber(String number) {
        return obtain(number);
    }

    public static ConversationInfo getConversationByNumber(String number) {
        return obtain(number);
    }

    public static Conversation getConversation(String number) {
        return obtain(number);
    }

    /** The conversation with the peer of this contact uri. */
    public static ConversationInfo fromKey(String uri) {
        // A null or empty uri gives null without touching the store; otherwise only the user part
        // of the uri is used as the number.
        return TextUtils.isEmpty(uri) ? null : obtain(ContactUtil.getUserPart(uri));
    }

    public final String getNumber() {
        return ContactUtil.getUserPart(this.address);
    }

    public final String getPeerAccount() {
        return this.address;
    }

    protected final void setNormalizedAddress(String normalizedAddress) {
        this.normalizedAddress = normalizedAddress;
    }

    public final String getNormalizedAddress() {
        return this.normalizedAddress;
    }

    public final int getMessageCount() {
        return this.messageCount;
    }

    @Override
    public final int getUnreadCount() {
        return this.unreadCount;
    }

    protected final void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /** Reloads the thread and its unread count after a message arrived. */
    public final void handleNewMessage() {
        refresh();
    }

    @Override
    public void refresh() {
        // The parent reloads first; when there is still no thread, the earlier counts are kept as
        // they were.
        super.refresh();
        if (this.threadId > 0) {
            int unread = 0;
            // A message counts as unread when it was received and its read flag is 0. For example,
            // a thread of 5 messages, 2 sent and 3 received with 1 of those read, gives
            // unreadCount 2 and messageCount 5.
            List messages = MessageDao.getThreadMessages(this.threadId, BaseMessage.CHAT_TYPE_SINGLE);
            for (int i = 0; i < messages.size(); i++) {
                BaseMessage m = (BaseMessage) messages.get(i);
                if (!m.isSender() && FileMessageStore.queryReadFlag(m.getKeyId()) == 0) {
                    unread++;
                }
            }
            this.unreadCount = unread;
            this.messageCount = messages.size();
        }
    }

    /** Marks every received message of the thread read, sending their display reports. */
    public final void markAsRead() {
        if (this.threadId <= 0) {
            return;
        }
        List messages = MessageDao.getThreadMessages(this.threadId, BaseMessage.CHAT_TYPE_SINGLE);
        for (int i = 0; i < messages.size(); i++) {
            BaseMessage m = (BaseMessage) messages.get(i);
            // This is the same unread test as refresh, so sent and already-read messages are
            // skipped and a second call sends no reports.
            if (!m.isSender() && FileMessageStore.queryReadFlag(m.getKeyId()) == 0) {
                // The read flag is written before the report is sent. The report needs both a
                // manager and a known contact, and its last argument is true unless the extension
                // row's need_display is "0".
                ContentProviderHolder.updateReadStatus(m.getKeyId(), 1);
                MessagingManager manager = MessagingManager.getInstance();
                if (manager != null && m.getContact() != null) {
                    manager.sendDisplayIndicator(m.getContact().getNumber(), m.getKeyId(),
                            ContentProviderHolder.isDisplayReportRequested(m.getKeyId()));
                }
            }
        }
        // Cleared without a recount, including when the thread holds no messages.
        this.unreadCount = 0;
    }

    public final void sendComposingState() {
        SciMessageAdapter.getInstance().sendComposingStatus(getNumber());
    }

    // ---- sending ----

    private static TextMessage textOf(long msgId) {
        // An id of 0 or less means nothing was stored, and a stored message that is not text also
        // gives null.
        BaseMessage m = msgId > 0 ? MessageDao.getMessage(msgId, BaseMessage.CHAT_TYPE_SINGLE) : null;
        return m instanceof TextMessage ? (TextMessage) m : null;
    }

    private static FileMessage fileOf(IFileTransferSession session) {
        if (session == null) {
            return null;
        }
        try {
            // The value returned by the session's getTransferredBytes is used as the record id for
            // the lookup. The loaded message gets the current time as its timestamp.
            FileMessage m = MessageDao.getFileMessageById(session.getTransferredBytes());
            if (m != null) {
                m.setTimestamp(System.currentTimeMillis());
            }
            return m;
        } catch (RemoteException e) {
            return null;
        }
    }

    @Override
    public TextMessage sendText(String text) {
        return sendText(text, null);
    }

    /** Sends a text; a text with a position in the intent goes as a location text. */
    @Override
    public TextMessage sendText(String text, Intent intent) {
        MessagingManager manager = MessagingManager.getInstance();
        // A missing manager or peer address returns null before anything is sent.
        if (manager == null || TextUtils.isEmpty(this.address)) {
            return null;
        }
        // When the text and intent yield location JSON, a location file is tried first. Only a
        // TextMessage result returns early; any other result falls through to the plain text send
        // below.
        String location = Conversation.buildTextLocationJson(text, intent);
        if (location != null) {
            int serviceKind = intent.getIntExtra(PARAM_SERVICE_KIND, 0);
            FileMessage sent = fileOf(manager.transferLocationFile(this.address, location, -1, serviceKind));
            if (sent instanceof TextMessage) {
                refresh();
                return (TextMessage) sent;
            }
        }
        // The thread is refreshed before the stored text is looked up, so the counts include the
        // new message.
        long id = manager.sendTextMessage(this.address, text, intent);
        refresh();
        return textOf(id);
    }

    @Override
    public LocationMessage sendLocation(double lat, double lon, String name, String addr) {
        MessagingManager manager = MessagingManager.getInstance();
        if (manager == null || TextUtils.isEmpty(this.address)) {
            return null;
        }
        StringBuilder url = new StringBuilder("http://maps.google.com/?q=");
        url.append(lat).append(",").append(lon).append("&version=1.0");
        if (!TextUtils.isEmpty(name)) {
            url.append("&title=").append(name);
        }
        if (!TextUtils.isEmpty(addr)) {
            url.append("&subTitle=").append(addr);
        }
        // Unlike sendText, this does not refresh the counts.
        long id = manager.sendLocationMessage(this.address, url.toString(), null);
        BaseMessage m = id > 0 ? MessageDao.getMessage(id, BaseMessage.CHAT_TYPE_SINGLE) : null;
        return m instanceof LocationMessage ? (LocationMessage) m : null;
    }

    @Override
    public ImageMessage sendImage(String path) {
        return sendImage(path, null);
    }

    /** Sends an image with an optional preview. */
    @Override
    public ImageMessage sendImage(String path, String preview) {
        MessagingManager manager = MessagingManager.getInstance();
        // A true result from either check rejects the file. The second argument of
        // checkShareFileUpload is true only for images.
        if (manager == null || TextUtils.isEmpty(path) || MessagingApi.checkShareFileUpload(path, true)
                || MessagingApi.checkPreviewFileSizeError(preview)) {
            return null;
        }
        FileMessage m = fileOf(manager.transferImageFile(this.address, path, -1, preview, 0, null, 0));
        return m instanceof ImageMessage ? (ImageMessage) m : null;
    }

    /** Sends a voice message of the given length in seconds. */
    @Override
    public ContentMessage sendVoice(String path, int duration) {
        MessagingManager manager = MessagingManager.getInstance();
        if (manager == null || TextUtils.isEmpty(path) || MessagingApi.checkShareFileUpload(path, false)) {
            return null;
        }
        // The duration in seconds is passed to the manager as given.
        FileMessage m = fileOf(manager.transferPttFile(this.address, path, duration, -1, 0));
        return m instanceof ContentMessage ? (ContentMessage) m : null;
    }

    /** Stores a voice message that could not be sent, as failed. */
    @Override
    public ContentMessage sendVoiceAsFailed(String path, long duration) {
        MessagingManager manager = MessagingManager.getInstance();
        if (manager == null || TextUtils.isEmpty(path)) {
            return null;
        }
        // No upload check runs here, and the message is loaded by record id directly, so its
        // timestamp stays as stored.
        long recordId = manager.transferShareFileAsFailed(this.address, path, duration, 0, null);
        FileMessage m = MessageDao.getFileMessageById(recordId);
        return m instanceof ContentMessage ? (ContentMessage) m : null;
    }

    /** Sends a vCard file. */
    @Override
    public VCardMessage sendVcard(String path) {
        MessagingManager manager = MessagingManager.getInstance();
        if (manager == null || TextUtils.isEmpty(path) || MessagingApi.checkShareFileUpload(path, false)) {
            return null;
        }
        FileMessage m = fileOf(manager.transferVcardFile(this.address, path, -1, null));
        return m instanceof VCardMessage ? (VCardMessage) m : null;
    }

    /** Sends a video. */
    @Override
    public VideoMessage sendVideo(String path) {
        MessagingManager manager = MessagingManager.getInstance();
        // Videos must pass checkShareTimeError in addition to the upload check.
        if (manager == null || TextUtils.isEmpty(path) || MessagingApi.checkShareFileUpload(path, false)
                || MessagingApi.checkShareTimeError(path)) {
            return null;
        }
        FileMessage m = fileOf(manager.transferVideoFile(this.address, path, -1, null, 0, 0));
        return m instanceof VideoMessage ? (VideoMessage) m : null;
    }

    /** Sends any other file with an optional preview. */
    @Override
    public FileMessage sendFile(String path, String preview) {
        MessagingManager manager = MessagingManager.getInstance();
        if (manager == null || TextUtils.isEmpty(path) || MessagingApi.checkShareFileUpload(path, false)
                || MessagingApi.checkPreviewFileSizeError(preview)) {
            return null;
        }
        // Any file message type is returned without narrowing it to a subclass.
        return fileOf(manager.transferGenericFile(this.address, path, -1, preview, 0, 0));
    }

    // ---- read state and draft ----

    @Override
    public void flush() {
        // For this conversation, flushing means marking every received message read.
        markAsRead();
    }

    /** Saves the draft of the thread (one per thread). */
    @Override
    public boolean saveDraft(String draft) {
        MessageDao.init();
        if (this.threadId <= 0) {
            // A conversation without a thread gets the thread id for its number before the draft
            // row is written.
            this.threadId = MessageDao.getThreadId(getNumber());
        }
        // Deleting the old draft first keeps one type-3 row per thread. The new row is stored as
        // already read, and the method returns true when the insert yields a uri.
        removeDraft();
        ContentValues cv = new ContentValues();
        cv.put("thread_id", Long.valueOf(this.threadId));
        cv.put("address", getNumber());
        cv.put("body", draft);
        cv.put("type", Integer.valueOf(3));
        cv.put("read", Integer.valueOf(1));
        cv.put("date", Long.valueOf(System.currentTimeMillis()));
        return MessageDao.contentResolver.insert(SmsMessageInserter.smsUri, cv) != null;
    }

    /** The draft text, or null. */
    @Override
    public String getDraft() {
        if (this.threadId <= 0) {
            return null;
        }
        MessageDao.init();
        // Only the first type-3 row of the thread is read, and its date column also updates
        // this.date.
        android.database.Cursor c = MessageDao.contentResolver.query(SmsMessageInserter.smsUri,
                new String[] { "body", "date" }, "thread_id = ? AND type = 3", new String[] { String.valueOf(this.threadId) },
                null);
        try {
            if (c != null && c.moveToFirst()) {
                this.date = c.getLong(1);
                return c.getString(0);
            }
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /** Removes the draft. */
    @Override
    public boolean removeDraft() {
        // Returns true even when there is no thread or no row was deleted.
        if (this.threadId > 0) {
            MessageDao.init();
            MessageDao.contentResolver.delete(SmsMessageInserter.smsUri, "thread_id = ? AND type = 3",
                    new String[] { String.valueOf(this.threadId) });
        }
        return true;
    }

    /** Deletes the thread with its messages and its pin. */
    @Override
    public void removeFromStore() {
        SciLog.logApi("IMMessageConversation", "remove threadId:" + this.threadId);
        // Nothing is deleted without a thread. When there is one, the thread and its messages go
        // through ConversationTable and its pin through TopConversations.
        if (this.threadId > 0) {
            ConversationTable.deleteConversation(MessagingApi.context, this.threadId);
            TopConversations.removeTop(getThreadKind(), this.threadId);
        }
    }
}
