package com.huawei.rcs.message;

import android.content.Context;

/**
 * MessageMetadata provides the metadata of messages
 */
public final class MessageMetadata extends FileTransferInfo {

    private String title;

    private String subtitle;

    /**
     * subtitle and enabled can be set but have no getter in this class.
     */
    private boolean enabled;

    private String mime;

    private String sender;

    private String note;

    private int priority;

    private String location;

    /**
     * Anyone can read it, but only this package or subclasses can set it. It starts at 0.
     */
    private int count;

    /**
     * Constructor
     *
     * @param context context
     */
    protected MessageMetadata(final Context context) {
        // The constructor is protected, so only this package or subclasses create instances. The
        // context is handed to FileTransferInfo.
        super(context);
    }

    /**
     * Get title
     *
     * @return title
     */
    public final String getTitle() {
        return this.title;
    }

    /**
     * Set title
     *
     * @param title title
     */
    protected final void setTitle(final String title) {
        this.title = title;
    }

    /**
     * Set subtitle
     *
     * @param subtitle subtitle
     */
    protected final void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Set whether the message is enabled or not
     *
     * @param enabled whether the message is enabled or not
     */
    protected final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Get the message body
     *
     * @return The message body
     */
    @Override
    public final String getMimeType() {
        return this.mime;
    }

    /**
     * Set the message body
     *
     * @param body message body
     */
    @Override
    public final void setMimeType(final String body) {
        this.mime = body;
    }

    /**
     * Get the thumbnail path
     *
     * @return The thumbnail path
     */
    @Override
    public final String getThumbnailPath() {
        return this.sender;
    }

    /**
     * Set the thumbnail path
     *
     * @param sender thumbnail path
     */
    @Override
    public final void setThumbnailPath(final String sender) {
        this.sender = sender;
    }

    /**
     * Get the file description
     *
     * @return The file description
     */
    protected final String getNote() {
        return this.note;
    }

    /**
     * Set the file description
     *
     * @param note file description
     */
    protected final void setNote(final String note) {
        this.note = note;
    }

    /**
     * Get the file priority
     *
     * @return The file priority
     */
    protected final int getPriority() {
        return this.priority;
    }

    /**
     * Set the file priority
     *
     * @param priority the file priority
     */
    protected final void setPriority(final int priority) {
        this.priority = priority;
    }

    /**
     * Get the location
     *
     * @return The location
     */
    public final String getLocation() {
        return this.location;
    }

    /**
     * Set the location
     *
     * @param location the location
     */
    public final void setLocation(final String location) {
        this.location = location;
    }

    /**
     * The number of the messages in the message metadata
     *
     * @return count
     */
    public final int getCount() {
        return this.count;
    }

    /**
     * Set the number of the messages in the message metadata
     *
     * @param count the number of the messages in the message metadata
     */
    protected final void setCount(final int count) {
        this.count = count;
    }

    // The resend and display-report details of one message: its peer, text and id, and its global ids.
    String address;
    String body;
    long msgId;
    private String peerUri;
    private String globalMsgId;
    private String globalDate;
    private String msgType;
    private String contributionId;
    private int reportFlag;

    public final String getPeerUri() {
        return this.peerUri;
    }

    final void setPeerUri(String peerUri) {
        this.peerUri = peerUri;
    }

    public final String getGlobalMsgId() {
        return this.globalMsgId;
    }

    final void setGlobalMsgId(String globalMsgId) {
        this.globalMsgId = globalMsgId;
    }

    public final String getGlobalDate() {
        return this.globalDate;
    }

    final void setGlobalDate(String globalDate) {
        this.globalDate = globalDate;
    }

    public final String getMsgType() {
        return this.msgType;
    }

    final void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public final String getContributionId() {
        return this.contributionId;
    }

    final void setContributionId(String contributionId) {
        this.contributionId = contributionId;
    }

    public final int getReportFlag() {
        return this.reportFlag;
    }

    final void setReportFlag(int reportFlag) {
        this.reportFlag = reportFlag;
    }
}
