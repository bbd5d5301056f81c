/*
 * Holds one chat group's summary: group id and name, subject, icon path, last message and its
 * time, thread id, status, record id and unread count. Plain getters and setters fill it. Identity
 * and hashing rest only on recordId and threadId, and the string form shows just the numeric
 * fields.
 */
package com.huawei.rcs.message;

public final class ChatGroupInfo {
    private String groupId;
    private String groupName;
    private long lastTime;
    private String lastMessage;
    private String iconPath;
    private String subject;
    private long threadId;
    private int status;
    private long recordId;
    private int unreadCount;

    public final String getGroupName() {
        return this.groupName;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final long getThreadId() {
        return this.threadId;
    }

    public final void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public final long getLastTime() {
        return this.lastTime;
    }

    public final void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public final String getLastMessage() {
        return this.lastMessage;
    }

    public final void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public final String getIconPath() {
        return this.iconPath;
    }

    public final void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    @Override
    public final String toString() {
        // Name, subject, message text and paths are left out, so two groups with the same numbers
        // print alike.
        return "ChatGroupInfo: recordId=" + this.recordId + "; threadId=" + this.threadId + "; status=" + this.status + "; unReadCount=" + this.unreadCount;
    }

    /**
     * Two instances are equal when recordId and threadId both match. Name, subject, status and the
     * other fields are ignored, so objects differing only in text compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChatGroupInfo)) {
            return false;
        }
        ChatGroupInfo chatGroupInfo = (ChatGroupInfo) obj;
        if (this.recordId != chatGroupInfo.recordId) {
            return false;
        }
        return this.threadId == chatGroupInfo.threadId;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XOR of its high and low 32 bits, then combined as 31
        // times the recordId part plus the threadId part. recordId 1 and threadId 2 give 31 * 1 +
        // 2 = 33, matching the fields equals compares.
        return 31 * (int) (this.recordId ^ (this.recordId >>> 32)) + (int) (this.threadId ^ (this.threadId >>> 32));
    }
}
