/*
 * Mutable holder for one group chat's stored data: ids, name, URIs, counts, role, flags and state,
 * filled through setters and read back through getters. Callers in this package look groups up by
 * scGroupId and store messages under threadId. Equality rests on recordId, threadId and the name
 * compared without case. The hash uses only the two ids, so objects that are equal always hash
 * alike.
 */
package com.huawei.rcs.message;

public final class ChatGroupInfo2 {
    private String avatarPath;
    private String backgroundUrl;
    private String contactUri;
    private String creatorUri;
    private String description;
    private int flags;
    private String groupAlias;
    private String groupUri;
    private int memberCount;
    private int memberRole;
    /**
     * Callers here pass this value to isCurrentUser and to listeners as the group's URI.
     */
    private String name;
    private String ownerUri;
    /**
     * Has a setter but no getter; equals, hashCode and toString are the only places that read it.
     */
    private long recordId;
    private String remark;
    /**
     * Key under which ChatManager.groupEntries and MessageDao.getGroupInfo find the group.
     */
    private long scGroupId;
    private int status;
    private String topic;
    private int type;
    private int unReadCount;
    private int retryTimes;
    private long lastModified;
    private int version;
    /**
     * Thread that incoming group messages are inserted under, and whose status is updated when one
     * arrives.
     */
    private long threadId;

    public final void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public final long getThreadId() {
        return this.threadId;
    }

    public final void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public final long getScGroupId() {
        return this.scGroupId;
    }

    public final void setScGroupId(long scGroupId) {
        this.scGroupId = scGroupId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    public final void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getCreatorUri() {
        return this.creatorUri;
    }

    public final void setCreatorUri(String creatorUri) {
        this.creatorUri = creatorUri;
    }

    public final String getContactUri() {
        return this.contactUri;
    }

    public final void setContactUri(String contactUri) {
        this.contactUri = contactUri;
    }

    public final String getOwnerUri() {
        return this.ownerUri;
    }

    public final void setOwnerUri(String ownerUri) {
        this.ownerUri = ownerUri;
    }

    public final String getGroupUri() {
        return this.groupUri;
    }

    public final void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    public final String getGroupAlias() {
        return this.groupAlias;
    }

    public final void setGroupAlias(String groupAlias) {
        this.groupAlias = groupAlias;
    }

    public final String getTopic() {
        return this.topic;
    }

    public final void setTopic(String topic) {
        this.topic = topic;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getMemberRole() {
        return this.memberRole;
    }

    public final void setMemberRole(int memberRole) {
        this.memberRole = memberRole;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final int getMemberCount() {
        return this.memberCount;
    }

    public final void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public final String getAvatarPath() {
        return this.avatarPath;
    }

    public final void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public final String getBackgroundUrl() {
        return this.backgroundUrl;
    }

    public final void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        // Prints only the ids, name, type, status and the unread, member and retry counts; URIs,
        // topic and remark are left out. Output looks like "ChatGroupInfo: recordId=1; threadId=2;
        // ...".
        sb.append("ChatGroupInfo: ").append("recordId=").append(this.recordId).append("; ").append("threadId=").append(this.threadId).append("; ").append("scGroupId=").append(this.scGroupId).append("; ").append("name=").append(this.name).append("; ").append("type=").append(this.type).append("; ").append("status=").append(this.status).append("; ").append("unReadCount=").append(this.unReadCount).append("; ").append("memberCount=").append(this.memberCount).append("; ").append("retrytimes =").append(this.retryTimes);
        return sb.toString();
    }

    @Override
    public final boolean equals(Object rhs) {
        if (rhs == this) {
            return true;
        }
        if (!(rhs instanceof ChatGroupInfo2)) {
            return false;
        }
        ChatGroupInfo2 other = (ChatGroupInfo2) rhs;
        // Both ids must match before the names are compared at all.
        if (this.recordId != other.recordId || this.threadId != other.threadId) {
            return false;
        }
        // Two null names are equal. A null name on only one object gives false.
        if (this.name == null) {
            return other.name == null;
        }
        // Case is ignored, so "Team" and "team" count as the same name. The hash does not read the
        // name, so it stays consistent with this.
        return this.name.equalsIgnoreCase(other.name);
    }

    @Override
    public final int hashCode() {
        // Each long is folded to 32 bits by XOR of its high and low halves, and the two results
        // are combined as 31*a+b. For example, recordId 1 and threadId 2 give 31*1+2 = 33.
        return 31 * (int) (this.recordId ^ (this.recordId >>> 32)) + (int) (this.threadId ^ (this.threadId >>> 32));
    }
}
