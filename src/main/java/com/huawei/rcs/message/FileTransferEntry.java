package com.huawei.rcs.message;

import android.content.Context;

/**
 * Holds the data of a file transfer
 */
public class FileTransferEntry {

    /**
     * Plain holder. Setters store their argument without checks, and unset fields stay 0, false or
     * null. recordId is the only field equals looks at.
     */
    private long recordId;

    private long messageId;

    private long threadId;

    /**
     * The completion tasks branch on 1, and vCard and voice also on 3. Other values skip the
     * local-store step.
     */
    private int direction;

    /**
     * The completion tasks branch on 1 and 2. Value 2 rewrites an existing message body instead of
     * calling addToSmsDb.
     */
    private int chatType;

    private String fileName;

    private long fileSize;

    private String fileType;

    private String remotePath;

    private String filePath;

    private int duration;

    private long transferId;

    /**
     * TransferStatusListener reads 1, 2, 3 and 10 here. Event 2 returns early for any value above
     * 3 except 10.
     */
    private int status;

    private String remoteId;

    /**
     * Target address when a single file is resent for event 7.
     */
    private String peerUri;

    /**
     * TransferStatusListener uses this key to look the entry up on failure events 2, 4 and 15.
     */
    private String globalTransferId;

    /**
     * Voice and vCard completion look up a uid by this id. With transferType 1 and a uid above 0,
     * they skip adding to the SMS store.
     */
    private String globalMsgId;

    private String contactName;

    private long progress;

    /**
     * The completion tasks treat an empty value, or a path whose file no longer exists, as absent.
     */
    private String compressPath;

    private String downloadUrl;

    private long validity;

    /**
     * Value 1 enables the uid check on completion. With CFG_IS_SUPT_MULTI_DEV set, it stops file
     * completion from adding a message.
     */
    private int transferType;

    /**
     * Passed unchanged to resendMassFile or resendGroupFile when a group file is resent.
     */
    private String sessionKey;

    private String sessionId;

    private String extra;

    private String remark;

    private boolean autoAccept;

    private int serviceKind;

    private String thumbnailPath;

    private long createTime;

    /**
     * Null when the no-argument constructor is used.
     */
    private Context context;

    /**
     * Init with context
     *
     * @param context context
     */
    public FileTransferEntry(Context context) {
        super();
        this.context = context;
    }

    /**
     * Init without context
     */
    public FileTransferEntry() {
    }

    /**
     * Get the recordId value of the creator
     *
     * @return recordId
     */
    public final long getRecordId() {
        return recordId;
    }

    /**
     * Set the recordId value of the creator
     *
     * @param recordId the recordId which is computed by the creator
     */
    public final void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    /**
     * Get the messageId value of the creator
     *
     * @return messageId
     */
    public final long getMessageId() {
        return messageId;
    }

    /**
     * Set the messageId value of the creator
     *
     * @param messageId the messageId which is computed by the creator
     */
    public final void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    /**
     * Get the threadId value of the creator
     *
     * @return threadId
     */
    public final long getThreadId() {
        return threadId;
    }

    /**
     * Set the threadId value of the creator
     *
     * @param threadId the threadId which is computed by the creator
     */
    public final void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    /**
     * Get the direction value of the creator
     *
     * @return direction
     */
    public final int getDirection() {
        return direction;
    }

    /**
     * Set the direction value of the creator
     *
     * @param direction direction
     */
    public final void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Get the chatType value of the creator
     *
     * @return chatType
     */
    public final int getChatType() {
        return chatType;
    }

    /**
     * Set the chatType value of the creator
     *
     * @param chatType the chatType which is computed by the creator
     */
    public final void setChatType(int chatType) {
        this.chatType = chatType;
    }

    /**
     * Get the fileName value of the creator
     *
     * @return fileName
     */
    public final String getFileName() {
        return fileName;
    }

    /**
     * Set the fileName value of the creator
     *
     * @param fileName the fileName which is computed by the creator
     */
    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Get the fileSize value of the creator
     *
     * @return fileSize
     */
    public final long getFileSize() {
        return fileSize;
    }

    /**
     * Set the fileSize value of the creator
     *
     * @param fileSize the fileSize which is computed by the creator
     */
    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Get the fileType value of the creator
     *
     * @return fileType
     */
    public final String getFileType() {
        return fileType;
    }

    /**
     * Set the fileType value of the creator
     *
     * @param fileType the fileType which is computed by the creator
     */
    public final void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * Get the remotePath value of the creator
     *
     * @return remotePath
     */
    public final String getRemotePath() {
        return remotePath;
    }

    /**
     * Set the remotePath value of the creator
     *
     * @param remotePath the remotePath which is computed by the creator
     */
    public final void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    /**
     * Get the file path value of the creator
     *
     * @return filePath
     */
    public final String getFilePath() {
        return filePath;
    }

    /**
     * Set the filePath value of the creator
     *
     * @param filePath the filePath which is computed by the creator
     */
    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Get the duration value of the creator
     *
     * @return duration
     */
    public final int getDuration() {
        return duration;
    }

    /**
     * Set the duration value of the creator
     *
     * @param duration the duration which is computed by the creator
     */
    public final void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Get the transferId value of the creator
     *
     * @return transferId
     */
    public final long getTransferId() {
        return transferId;
    }

    /**
     * Set the transferId value of the creator
     *
     * @param transferId the transferId which is computed by the creator
     */
    public final void setTransferId(long transferId) {
        this.transferId = transferId;
    }

    /**
     * Get the status value of the creator
     *
     * @return status
     */
    public final int getStatus() {
        return status;
    }

    /**
     * Set the status value of the creator
     *
     * @param transStatus status
     */
    public final void setStatus(int transStatus) {
        this.status = transStatus;
    }

    /**
     * Get the progress value of the creator
     *
     * @return progress
     */
    public final long getProgress() {
        return progress;
    }

    /**
     * Set the progress value of the creator
     *
     * @param progress progress
     */
    public final void setProgress(long progress) {
        this.progress = progress;
    }

    /**
     * Get the remoteId value of the creator
     *
     * @return remoteId
     */
    public final String getRemoteId() {
        return remoteId;
    }

    /**
     * Set the remoteId value of the creator
     *
     * @param remoteId remoteId
     */
    public final void setRemoteId(String remoteId) {

        this.remoteId = remoteId;

    }

    /**
     * Get the peer uri value of the creator
     *
     * @return uri
     */
    public final String getPeerUri() {

        return peerUri;

    }

    /**
     * Set the peer uri value of the creator
     *
     * @param uri peer uri
     */
    public final void setPeerUri(String uri) {

        this.peerUri = uri;

    }

    /**
     * Get global transfer id value of the creator
     *
     * @return global transfer id
     */
    public final String getGlobalTransferId() {
        return globalTransferId;
    }

    /**
     * Set global transfer id value of the creator
     *
     * @param globalTransferId global transfer id
     */
    public final void setGlobalTransferId(String globalTransferId) {
        this.globalTransferId = globalTransferId;
    }

    /**
     * Get global message id value of the creator
     *
     * @return global message id
     */
    public final String getGlobalMsgId() {
        return globalMsgId;
    }

    /**
     * Set global message id value of the creator
     *
     * @param globalMsgId global message id
     */
    public final void setGlobalMsgId(String globalMsgId) {
        this.globalMsgId = globalMsgId;
    }

    /**
     * Get contact name of the sender of file
     *
     * @return contact name
     */
    public final String getContactName() {
        return contactName;
    }

    /**
     * Set contact name of the sender of file
     *
     * @param contactName contact name
     */
    public final void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * Get the compress path of the creator
     *
     * @return compressed path
     */
    public final String getCompressPath() {
        return compressPath;
    }

    /**
     * Set the compress path of the creator
     *
     * @param compressPath compressed path
     */
    public final void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * Get the download url entry
     *
     * @return download url
     */
    public final String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Set the download url
     *
     * @param downloadUrl SDK download URL
     */
    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Get validity period
     *
     * @return validity
     */
    public final long getValidity() {
        return this.validity;
    }

    /**
     * Set validity period
     *
     * @param validity validity
     */
    public final void setValidity(long validity) {
        this.validity = validity;
    }

    /**
     * Get the Transfer Type of the file
     *
     * @return Transfer Type
     */
    public final int getTransferType() {
        return transferType;
    }

    /**
     * Set Transfer Type of the file
     *
     * @param transferType Transfer Type
     */
    public final void setTransferType(int transferType) {
        this.transferType = transferType;
    }

    /**
     * Get session key
     *
     * @return session key
     */
    public final String getSessionKey() {
        return sessionKey;
    }

    /**
     * Set session key
     *
     * @param sessionKey session key
     */
    public final void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * Get session ID
     *
     * @return session ID
     */
    public final String getSessionId() {
        return sessionId;
    }

    /**
     * Set session ID
     *
     * @param sessionId session ID
     */
    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Get extra Data
     *
     * @return extra Data
     */
    public final String getExtra() {
        return extra;
    }

    /**
     * Set extra Data
     *
     * @param extra extra Data is string
     */
    public final void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Get the Remark entry
     *
     * @return Remark
     */
    public final String getRemark() {
        return remark;
    }

    /**
     * Set the remark entry
     *
     * @param remark FileTransfer's remark
     */
    public final void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Get whether the transfer is auto-accepted
     *
     * @return if autoAccept
     */
    public final boolean isAutoAccept() {
        return autoAccept;
    }

    /**
     * Set whether the transfer is auto-accepted
     *
     * @param autoAccept if autoAccept
     */
    public final void setAutoAccept(boolean autoAccept) {
        this.autoAccept = autoAccept;
    }

    /**
     * Get the service kind of the creator
     *
     * @return service kind
     */
    public final int getServiceKind() {
        return serviceKind;
    }

    /**
     * Set the service kind of the creator
     *
     * @param serviceKind service kind
     */
    public final void setServiceKind(int serviceKind) {
        this.serviceKind = serviceKind;
    }

    /**
     * Get thumbnail path of the file
     *
     * @return thumbnail path
     */
    public final String getThumbnailPath() {
        return thumbnailPath;
    }

    /**
     * Set thumbnail path of the file
     *
     * @param thumbnailPath thumbnail path
     */
    public final void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    /**
     * Get the create time of the creator
     *
     * @return create time
     */
    public final long getCreateTime() {
        return createTime;
    }

    /**
     * Set the create time of the creator
     *
     * @param createTime create time
     */
    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    // Columns of file_share that FileTransferTable writes and reads besides the ones above.
    private String fileHash;
    private String fileId;
    private String globalDate;
    private String contributionId;
    private String replyTo;
    private String replyToContributionId;
    private boolean needDisplay = true;

    public final String getFileHash() {
        return this.fileHash;
    }

    public final void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public final String getFileId() {
        return this.fileId;
    }

    public final void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public final String getGlobalDate() {
        return this.globalDate;
    }

    public final void setGlobalDate(String globalDate) {
        this.globalDate = globalDate;
    }

    public final String getContributionId() {
        return this.contributionId;
    }

    public final void setContributionId(String contributionId) {
        this.contributionId = contributionId;
    }

    public final String getReplyTo() {
        return this.replyTo;
    }

    public final void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public final String getReplyToContributionId() {
        return this.replyToContributionId;
    }

    public final void setReplyToContributionId(String replyToContributionId) {
        this.replyToContributionId = replyToContributionId;
    }

    public final boolean isNeedDisplay() {
        return this.needDisplay;
    }

    public final void setNeedDisplay(boolean needDisplay) {
        this.needDisplay = needDisplay;
    }

    @Override
    public String toString() {
        // Only identifiers, name, size, progress, download URL, validity and transfer type are
        // printed. Paths, peer and session fields stay out of the text.
        return "FileTransferEntry: recordId=" + recordId + "; threadId=" + threadId + "; transferId=" + transferId
                + "; filename=" + fileName + "; filesize=" + fileSize + ";progress=" + progress + "; downloadUrl="
                + downloadUrl + ";validity=" + validity + "; transferType=" + transferType;

    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FileTransferEntry)) {
            return false;
        } else {
            FileTransferEntry temp = (FileTransferEntry) o;
            // Any two entries with the same recordId are equal, whatever their other fields hold.
            // For example, two entries that were never given an id both hold 0 and compare equal.
            return recordId == temp.recordId;
        }
    }

    @Override
    public int hashCode() {
        return (int) (recordId ^ (recordId >>> 32));
    }

}
