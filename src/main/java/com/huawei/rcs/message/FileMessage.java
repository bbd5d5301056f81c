/*
 * Holds a file message whose file details are loaded lazily: each getter compares its field with a
 * sentinel and, on a match, calls refreshFileInfo(). That method reads the stored row from
 * FileMessageStore by key id and chat type and copies it in, or fills zeros and empty paths when
 * no row exists. Setters clamp negative sizes, durations and progress to 0 and turn null paths
 * into empty strings, so most loaded values stop matching their sentinels. accept() defers to
 * FileAcceptTask on ClientApi.apiHandler, while reject(), cancel() and reSend() check stored state
 * and then call MessagingManager or FileTransferManager.
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.client.ClientApi;
import com.huawei.rcs.core.FileUtils2;
import com.huawei.rcs.core.ImageCompressor;
import com.huawei.sci.SciLog;

/**
 * Contains information about file message.
 * 
 */
public class FileMessage extends BaseMessage {

    /**
     * File size; -1 means not loaded yet, and setFileSize never stores a negative value.
     */
    private long fileSize;

    /**
     * 
     * @hide
     */
    public static final long FILE_VALIDITY_OVERTIME = -2;

    /**
     * Media duration; -1 means not loaded, and setDuration turns anything below 1 into 0.
     */
    private long duration;

    /**
     * 
     * @hide
     */
    protected String filePath;

    /**
     * Thumbnail path; null means not loaded, while an empty string means loaded with no stored
     * path.
     */
    private String thumbnailPath;

    /**
     * Transfer progress; -1 means not loaded. refreshFileInfo only fills it for message types 4, 6
     * and 7.
     */
    private int progress;

    /**
     * Status that getStatus() returns for received messages; setTransferStatus keeps it equal to
     * the base status. It stays -1 when the store has no row.
     */
    private int status3;

    /**
     * Read flag used by isAutoDownload(): -1 unknown, 0 unread, 1 read. refreshFileInfo never
     * touches it.
     */
    private int readFlag;

    /**
     * File duration default value.
     */
    public static final int FILE_MESSAGE_DURATION_DEFAULT = -1;

    private int state;

    /**
     * 
     * @hide
     */
    public static final String FILE_MESSAGE_DURATION = "fileDuration";

    /**
     * Set only by the second constructor and returned as is by getExtraInfo(); never loaded from
     * the store.
     */
    private String extraInfo;

    /**
     * Plain value with no lazy loading; getLastUpdate() returns 0 until setLastUpdate is called.
     */
    private long lastUpdate;

    /**
     * Indicates that there has note enough disc space on server side.
     */
    public static final int STATE_CODE_SERVER_DISK_FULL = 27;

    /**
     * Copied from the stored row without clamping, or 0 when no row exists.
     */
    private long timestamp;

    /**
     * Copied from the stored row; left unchanged when no row exists.
     */
    private String fileId;

    /**
     * 
     * @hide
     */
    protected FileMessage(long keyId, boolean sender, Address2 contact, String bareMessage, String attributes, int messageType, int chatType) {
        // Every lazily loaded field starts at a sentinel (-1 or null) so its getter calls
        // refreshFileInfo() on first access. lastUpdate starts at 0 and is never lazily loaded.
        super(keyId, sender, contact, bareMessage, attributes, messageType, chatType);
        fileSize = -1;
        duration = -1;
        filePath = null;
        thumbnailPath = null;
        progress = -1;
        status3 = -1;
        readFlag = -1;
        state = -1;
        extraInfo = null;
        lastUpdate = 0;
        timestamp = -1;
        fileId = null;
    }

    /**
     * 
     * @hide
     */
    protected FileMessage(long keyId, boolean sender, Address2 contact, String bareMessage, String attributes, int messageType, int chatType,
            String extraInfo) {
        // Same sentinels as the other constructor, except extraInfo takes the caller's value
        // instead of null.
        super(keyId, sender, contact, bareMessage, attributes, messageType, chatType);
        fileSize = -1;
        duration = -1;
        filePath = null;
        thumbnailPath = null;
    
        state = -1;
        progress = -1;
        status3 = -1;
        readFlag = -1;
        lastUpdate = 0;
        timestamp = -1;
        fileId = null;
        this.extraInfo = extraInfo;
    }

    /**
     * 
     * @hide
     */
    protected FileMessage refreshFileInfo() {
        // Copies the stored row into this object and returns the queried message, or null when
        // there is none; getters that only need lazy loading ignore the result.
        FileMessage fileMessage;
        FileMessageStore.getInstance();
        fileMessage = FileMessageStore.queryFileMessage(getKeyId(), getChatType());
        SciLog.d(TAG, "init() keyid:" + getKeyId() + ", fileMessage:" + fileMessage);
        if (fileMessage != null) {
            SciLog.d(TAG, "init() fileMessage.getStatus:" + fileMessage.getStatus());
            setDuration(fileMessage.duration);
            setFileSize(fileMessage.fileSize);
            setFilePath(fileMessage.filePath);
            // Copied directly, bypassing setTimestamp.
            this.timestamp = fileMessage.timestamp;
            // setTransferStatus updates both the base status and status3, so getStatus() agrees
            // for senders and receivers.
            setTransferStatus(fileMessage.getStatus());
            // participantCount is filled only here, so getParticipantCount() keeps re-querying
            // while the stored count is 0.
            super.setParticipantCount(fileMessage.participantCount);
            setThumbnailPath(fileMessage.thumbnailPath);
            fileId = fileMessage.fileId;
            if (messageType == 6 || messageType == 7 || messageType == 4) {
                setProgress(fileMessage.progress);
   
            }
        } else {
            // No stored row: size, duration and timestamp drop to 0, so their getters stop
            // re-querying. status3, participantCount and fileId are left as they were.
            setDuration(0);
            setFileSize(0L);
            timestamp = 0;
            setFilePath(null);
            // Thumbnail is reset only for types 5 and 7; for other types a null thumbnailPath
            // stays null and getThumbnailPath() queries again.
            if (messageType == 5 || messageType == 7) {
                setThumbnailPath(null);
            }
            if (messageType == 6 || messageType == 7 || messageType == 4) {
                setProgress(0);
            }
        }
        return fileMessage;
    }

    /**
     * 0 is the unloaded marker here, so a message whose stored count is 0 queries the store on
     * every call.
     */
    @Override
    public final int getParticipantCount() {
        if (participantCount == 0) {
            // lazy loading
            refreshFileInfo();
        }
        return participantCount;
    }

    /**
     * 
     * @hide
     */
    @Override
    protected final void setParticipantCount(int paramInt) {
        super.setParticipantCount(paramInt);
    }
    
 
    /**
     * 
     * @hide
     */
    protected final void setFilePath(String filePath) {
        // Null is stored as an empty string, never as null.
        if (filePath == null) {
            this.filePath = "";
        } else {
            this.filePath = filePath;
        }
    }

    /**
     * Returns path to the file associated with message.
     * 
     * @return Path to the file.
     */
    public final String getFilePath() {
        // isEmpty covers both the initial null and the empty string setFilePath stores for a
        // missing path, so a message with no stored path queries the store on every call.
        if (TextUtils.isEmpty(filePath)) {
            // lazy loading
            refreshFileInfo();
        }
        return filePath;
    }

    /**
     * 
     * @hide
     */
    protected final void setFileId(String fileId) {
        this.fileId = fileId;
    }

    /**
     * Senders read the base status, receivers read status3, loaded lazily. Example: a received
     * message fresh from the constructor has status3 -1, so the first call runs refreshFileInfo()
     * and returns the stored status.
     */
    @Override
    public final int getStatus() {
        int status;
        if (sender) {
            status = super.getStatus();
        } else {
            if (status3 == -1) {
                // lazy loading
                refreshFileInfo();
            }
            status = status3;
        }
        return status;
    }

    /**
     * 
     * @hide
     */
    protected final void setTransferStatus(int status) {
        // Writing both keeps the sender and receiver branches of getStatus() in step.
        super.setStatus(status);
        this.status3 = status;
    }

    /**
     * 
     * @hide
     */
    protected final void setFileSize(long fileSize) {
        // Example: -5 or 0 both store 0, 2048 stores 2048; a loaded size is never -1.
        this.fileSize = fileSize > 0 ? fileSize : 0;
    }

    /**
     * Returns size of the file associated with message.
     * 
     * @return size of the file.
     */
    public final long getFileSize() {
        if (fileSize == -1L) {
            // lazy loading
            refreshFileInfo();
        }
        return fileSize;
    }

    /**
     * 
     * @hide
     */
    protected final void setDuration(long duration) {
        // Same clamping as setFileSize: 0 or negative becomes 0.
        this.duration = duration > 0 ? duration : 0;
    }

    /**
     * Returns duration of the media message.
     * 
     * @return Duration of the media message.
     */
    public final long getDuration() {
        if (duration == -1) {
            refreshFileInfo();
        }
        return duration;
    }

    /**
     * 
     * @hide
     */
    protected final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Accepts receiving file associated with this message.
     */
    public final void accept() {
        // The work runs later on the API handler; this method returns before the status is checked
        // or changed.
        ClientApi.apiHandler.post(new FileAcceptTask(this));
    }

    /**
     * 
     * @hide
     */
    public final void reject() {
        // Looks up the transfer record by message content. If found, the transfer is rejected by
        // record id and message type and the stored file type is set to 5; otherwise
        // MessagingManager updates the state by key id and chat type.
        FileTransferManager fileTransferManager = ServiceLocator.getGroupDataManager();
        long recordId = FileMessageStore.queryRecordId(getContent(), 1);
        SciLog.logApi(TAG, "reject keyId :" + getKeyId() + " chatType : " + chatType + " recordId : " + recordId);
        if (-1 != recordId) {
            fileTransferManager.rejectFileTransferById(recordId, getMessageType());
            FileMessageStore.getInstance();
            FileMessageStore.updateFileType(getContent(), 5);
        } else {
            SciLog.logApi(TAG, "else reject() messageId:" + getKeyId() + ",chatType:" + chatType);
            MessagingManager messagingManager = MessagingManager.getInstance();
            messagingManager.setFileTransferState(keyId, chatType);
        }
    }

    /**
     * Cancels sending/receiving of file associated with message.
     */
    public final void cancel() {
        // Reload first so the status test sees stored state; only status 32 leads to
        // setFileTransferFlag, and any other status does nothing.
        refresh();
        SciLog.logApi(TAG, "cancel keyId:" + getKeyId() + " chatType : " + chatType + " status : " + this.getStatus());
        if (getStatus() == 32) {
            MessagingManager messagingManager = MessagingManager.getInstance();
            messagingManager.setFileTransferFlag(keyId, chatType);
        }
    }

    /**
     * Returns early while the status is 32, and does nothing when the key is not positive or
     * MessagingManager.getInstance() returns null. Chat type picks the route: 1 sends to the
     * contact, 2 to the group found through the message's thread, 3 to the thread's member list;
     * any other type does nothing.
     */
    @Override
    public void reSend(Context context) {

        long messageId;

        SciLog.logApi(TAG, "reSend keyId : " + getKeyId() + " chatType : " + chatType);

        if (getStatus() == 32) {
            SciLog.logApi(TAG, "reSend now is progressing, so return.");
            return;
        }

        messageId = getKey();
        getContent();
        MessagingManager messagingManager = MessagingManager.getInstance();
  
        if ((messageId > 0) && (messagingManager != null)) {
            switch (getChatType()) {
                case 1: {
                    // getParticipantCount() may call refreshFileInfo() lazily here, before the path and
                    // thumbnail getters run.
                    if ((getParticipantCount() == 6)
                            || (getParticipantCount() == 7)) {
                        // Participant count 6 or 7 selects the location retransfer; every other
                        // count goes through transferGenericFile.
                        messagingManager.retransferLocationFile(getContact().getNumber(), getFilePath(), messageId, getThumbnailPath(), 
                                getParticipantCount(), getProgress());
                    } else {
                        messagingManager.transferGenericFile(getContact().getNumber(), getFilePath(), messageId, getThumbnailPath(), 
                                getParticipantCount(), getProgress());
                    }
                    break;
                }
                case 2: {
                    long groupThreadId;
                    String groupId;
                    long threadId;

                    // Group resend needs a group id resolved from the message's thread; if none is
                    // found nothing is sent. The id passed to the transfer is the one
                    // FileMessageStore maps to this message, not messageId.
                    threadId = GroupMessageTable.getThreadIdByMsgId(context, messageId);
                    groupId = ChatGroupStore.getChatGroupNameByThreadId(context, threadId);
                    groupThreadId = FileMessageStore.queryClientMsgId(Long.toString(messageId), 2);
                    if (null != groupId) {
                        // Only count 6 takes the location route here, unlike 6 or 7 in one-to-one
                        // chats.
                        if (getParticipantCount() == 6) {
                            messagingManager.retransferGroupLocationFile(groupId, getFilePath(), groupThreadId, getThumbnailPath(), getProgress());
                        } else {
                            messagingManager.transferGroupFile(groupId, getFilePath(), groupThreadId, getThumbnailPath(), getProgress());
                        }
                    }
                    break;
                }
                case 3: {
                    long threadId;
                    java.util.List recipients;
                    long clientMsgId;

                    // Recipients are the member numbers stored for the message's thread.
                    threadId = GroupMessageTable.getThreadIdByMsgId(context, messageId);
                    recipients = GroupMessageTable.getMemberNumbers(threadId);
                    clientMsgId = FileMessageStore.queryClientMsgId(Long.toString(messageId), 3);
                    messagingManager.transferMassFile(threadId, recipients, getFilePath(), clientMsgId, getThumbnailPath(), getProgress());
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Returns true if automatic receiving of file is set in "read" state. Otherwise, returns false.
     * 
     * @return "true" if file receiving is set to automatic. Otherwise, returns "false".
     */
    public final boolean isAutoDownload() {
        // Sent messages always return true. Received messages load readFlag from the store only in
        // chat type 1, mapping stored 0 to 0 and any other value to 1, so stored 3 gives true; in
        // other chat types readFlag stays -1 unless markRead() ran, and the result is false.
        boolean autoDownload = true;
        if (!sender) {
            // lazy loading
            if (readFlag == -1 && getChatType() == 1) {
                readFlag = FileMessageStore.queryReadFlag(getKeyId()) == 0 ? 0 : 1;
            }

            autoDownload = readFlag == 1; 
        }
        return autoDownload;
    }

   
    /**
     * 
     * @hide
     */
    @Override
    public final void markRead() {
        // After the base markRead(), the local flag becomes 1, so isAutoDownload() returns true
        // for this object without querying the store.
        SciLog.logApi(TAG, "read keyId:" + getKeyId() + " chatType : " + chatType + " status : " + this.getStatus());
        SciLog.logQoePrint("FileTransfer_displayed");
        super.markRead();
        setReadFlag(true);
    }

    /**
     * 
     * @hide
     */
    protected final void setReadFlag(boolean isRead) {
        readFlag = isRead ? 1 : 0;
    }

    /**
     * 
     * @hide
     */
    public int getProgress() {
        
        // For message types other than 4, 6 and 7 the load leaves -1, so this returns -1.
        if(progress == -1){
            // lazy loading
            refreshFileInfo();
        }
        return progress;
    }

    /**
     * 
     * @hide
     */
    protected final void setProgress(int progress) {
        this.progress = progress > 0 ? progress : 0;
    }
    

    /**
     * 
     * @hide
     */
    protected final void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * 
     * @hide
     */
    public final long getLastUpdate() {
        return lastUpdate;
    }

   

    /**
     * Returns thumbnail path.
     * 
     * @return Thumbnail path.
     */
    public final String getThumbnailPath() {
        // When the store has no row and the message type is neither 5 nor 7, the load leaves null,
        // so callers can receive null.
        if (thumbnailPath == null) {
            // lazy loading
            refreshFileInfo();
        }
        return thumbnailPath;
    }

    /**
     * 
     * @hide
     */
    public final String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Loads scaled thumbnail for incoming / outgoing image.
     * 
     * @return Loaded thumnail.
     */
    public final Bitmap loadThumbnail() {
        // Tries the thumbnail path first; only for message type 5 does a missing thumbnail fall
        // back to the file itself. Returns null when neither file exists, otherwise a bitmap
        // scaled through MessagingApi.context.
        Bitmap bitmap = null;
        String filePath = getThumbnailPath();
        boolean isFileExists = FileUtils2.isFileExists(filePath);
        if (!isFileExists && getMessageType() == 5) {
            filePath = getFilePath();
            isFileExists = FileUtils2.isFileExists(filePath);
        }

        if (true == isFileExists) {
            bitmap = ImageCompressor.loadScaledBitmap(MessagingApi.context, filePath);
        }

        return bitmap;
    }

    /**
     * 
     * @hide
     */
    protected final void setThumbnailPath(String paramString) {
        if (paramString == null) {
            this.thumbnailPath = "";
        } else {
            this.thumbnailPath = paramString;
        }
    }

    /**
     * 
     * @hide
     */
    @Override
    public final void refresh() {

        // getStatus() in this log line may itself call refreshFileInfo() for receivers, before
        // super.refresh().
        SciLog.logApi(TAG, "update keyId:" + getKeyId() + " chatType : " + chatType + " status : " + this.getStatus());
        super.refresh();

        // Runs unconditionally, so every file field is reloaded even if already set, unlike the
        // lazy getters.
        refreshFileInfo();
    }

}
