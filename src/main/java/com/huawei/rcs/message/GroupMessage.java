/*
 * Holds one group message row as fixed values set once by the constructor, plus four reply and
 * contribution fields that stay null until their setters run. Getters return the stored values
 * unchanged, and getScGroupId gives the same thread id as getThreadId.
 */
package com.huawei.rcs.message;

import android.content.Context;

/**
 * One row of the group message table (rcs_group_message), as GroupMessageTable reads it for the
 * status and resend handling. The address column holds the group id.
 */
public class GroupMessage {
    /**
     * Each final field is set only by the constructor, so these values cannot change after the
     * object is built.
     */
    private final long msgId;
    private final long threadId;
    private final String groupId;
    private final String body;
    private final int read;
    private final int messageType;
    private final long date;
    private final int status;
    private final int operateCode;
    private final int errorCode;
    private final String metaData;
    private final String globalMsgId;
    /**
     * Kept as text, unlike the numeric date field below.
     */
    private final String globalDate;
    private final int serviceKind;
    private final int chatType;
    /**
     * These four are not constructor arguments: they start null and change only through their
     * setters, so readers must allow for null.
     */
    private String contributionId;
    private String replyToContributionId;
    private String replyTo;
    private String refferedByUri;

    /**
     * The context argument is neither stored nor used. Each other argument is copied unchecked
     * into the field of the same name, so a null string stays null.
     */
    public GroupMessage(Context context, long msgId, long threadId, String groupId, String body, int read,
            int messageType, long date, int status, int operateCode, int errorCode, String metaData,
            String globalMsgId, String globalDate, int serviceKind, int chatType) {
        this.msgId = msgId;
        this.threadId = threadId;
        this.groupId = groupId;
        this.body = body;
        this.read = read;
        this.messageType = messageType;
        this.date = date;
        this.status = status;
        this.operateCode = operateCode;
        this.errorCode = errorCode;
        this.metaData = metaData;
        this.globalMsgId = globalMsgId;
        this.globalDate = globalDate;
        this.serviceKind = serviceKind;
        this.chatType = chatType;
    }

    public final long getMsgId() {
        return this.msgId;
    }

    public final long getThreadId() {
        return this.threadId;
    }

    /** The group's key for MessageDao.getGroupInfo: its thread id. */
    public final long getScGroupId() {
        return this.threadId;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getBody() {
        return this.body;
    }

    public final int getRead() {
        return this.read;
    }

    public final int getMessageType() {
        return this.messageType;
    }

    public final long getDate() {
        return this.date;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getOperateCode() {
        return this.operateCode;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getMetaData() {
        return this.metaData;
    }

    public final String getGlobalMsgId() {
        return this.globalMsgId;
    }

    public final String getGlobalDate() {
        return this.globalDate;
    }

    public final int getServiceKind() {
        return this.serviceKind;
    }

    public final int getChatType() {
        return this.chatType;
    }

    public final String getContributionId() {
        return this.contributionId;
    }

    /**
     * Plain unsynchronized setter; an instance shared between threads needs outside locking around
     * these four setters.
     */
    public final void setContributionId(String contributionId) {
        this.contributionId = contributionId;
    }

    public final String getReplyToContributionId() {
        return this.replyToContributionId;
    }

    public final void setReplyToContributionId(String replyToContributionId) {
        this.replyToContributionId = replyToContributionId;
    }

    public final String getReplyTo() {
        return this.replyTo;
    }

    public final void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public final String getRefferedByUri() {
        return this.refferedByUri;
    }

    public final void setRefferedByUri(String refferedByUri) {
        this.refferedByUri = refferedByUri;
    }
}
