/*
 * Holds the values of one extension row in memory. The constructor sets the address and nothing
 * else. Every other field keeps its Java default (0, false or null) until a setter assigns it,
 * except needDisplay, which starts true. Each getter returns the field as last set, except the
 * read flag, which is turned into the integer the table keeps. release clears the body text and
 * leaves the ids and the other fields in place.
 */
package com.huawei.rcs.message;

/**
 * One row of the message extension table (msg_ext): the IM details kept beside a single-chat
 * message record.
 */
public class MessageEntry {
    private long msgId;
    private String address;
    private String body;
    /**
     * Stays 0 until setThreadId runs, so a freshly built entry carries no thread id.
     */
    private long threadId;
    /**
     * There is no boolean getter for this field; it is read back through getReadFlag, which gives
     * 1 for true and 0 for false.
     */
    private boolean read;
    private int status;
    private String globalId;
    private String globalDate;
    private String type;
    private String contributionId;
    private String replyToContId;
    private String replyTo;
    /**
     * Starts true, so an entry counts as displayable unless setNeedDisplay(false) is called.
     */
    private boolean needDisplay = true;
    private int serviceKind;
    private String peerName;
    private int backupId;

    public MessageEntry(String address) {
        this.address = address;
    }

    public final long getMsgId() {
        return this.msgId;
    }

    public final void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public final long getThreadId() {
        return this.threadId;
    }

    public final void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public final void setRead(boolean read) {
        this.read = read;
    }

    /** The read flag as the table stores it: 1 or 0. */
    public final int getReadFlag() {
        return this.read ? 1 : 0;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final String getGlobalId() {
        return this.globalId;
    }

    public final void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public final String getGlobalDate() {
        return this.globalDate;
    }

    public final void setGlobalDate(String globalDate) {
        this.globalDate = globalDate;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getBody() {
        return this.body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final String getContributionId() {
        return this.contributionId;
    }

    public final void setContributionId(String contributionId) {
        this.contributionId = contributionId;
    }

    public final String getReplyToContId() {
        return this.replyToContId;
    }

    public final void setReplyToContId(String replyToContId) {
        this.replyToContId = replyToContId;
    }

    public final String getReplyTo() {
        return this.replyTo;
    }

    public final void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public final boolean isNeedDisplay() {
        return this.needDisplay;
    }

    public final void setNeedDisplay(boolean needDisplay) {
        this.needDisplay = needDisplay;
    }

    public final int getServiceKind() {
        return this.serviceKind;
    }

    public final void setServiceKind(int serviceKind) {
        this.serviceKind = serviceKind;
    }

    public final String getPeerName() {
        return this.peerName;
    }

    public final void setPeerName(String peerName) {
        this.peerName = peerName;
    }

    public final int getBackupId() {
        return this.backupId;
    }

    public final void setBackupId(int backupId) {
        this.backupId = backupId;
    }

    /**
     * After release, getBody returns null while getMsgId, getAddress and the other getters still
     * return their values, so call it only once the body text is no longer needed.
     */
    public final void release() {
        this.body = null;
    }
}
