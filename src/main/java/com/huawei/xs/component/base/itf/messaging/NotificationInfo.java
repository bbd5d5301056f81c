package com.huawei.xs.component.base.itf.messaging;

import java.io.Serializable;

/**
 * NotificationInfo
 * 
 */
public class NotificationInfo implements Serializable {
    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 7882283526847530528L;

    /**
     * Notification Types
     */
    public static String TYPE_UPGRADE = "Upgrade";

    /**
     * Notification Types
     */
    public static String TYPE_CONTACT = "Contact";

    /**
     * Notification Types
     */
    public static String TYPE_GROUP = "Group";

    /**
     * Notification Types for temporary groupchat
     */
    public static String TYPE_TEMP_GROUP = "Temp_Group";

    /**
     * default type
     */
    public static String TYPE_DEFAULT = "Default";

    /**
     * announcement in enterprise IM
     */
    public static String TYPE_ENTERPRISE_ANNOUNCEMENT = "Enterprise_Announcement";

    /**
     * type
     */
    private String type;

    /**
     * title
     */
    private String title;

    /**
     * messageId
     */
    private String messageId;

    /**
     * 是否已读
     */
    private boolean read;

    /**
     * count
     */
    @Deprecated
    private int count;

    /**
     * content 消息内容
     */
    private String content;

    /**
     * status 消息状态
     */
    private int status;

    /**
     * recipient 接收方号码
     */
    private String recipient;

    /**
     * sender 发送消息用户的号码
     */
    private String sender;

    /**
     * groupId 发送消息对应的群id
     */
    private String groupId;

    /**
     * timestamp
     */
    private long timestamp;

    /**
     * number 对端号码
     */
    private String number;

    /**
     * body
     */
    private String body;

    /**
     * email
     */
    private String email;

    /**
     * extra
     */
    private String extra;

    /**
     * avatarUrl
     */
    private String avatarUrl;

    /**
     * getType
     * 
     * @return String
     */
    public final String getType() {
        // When this object is serialized with Gson, field names become the JSON keys, not getter
        // names. Renaming a field changes the payload. The TYPE_ constants are public and not
        // final, so any code can reassign them.
        return type;
    }

    /**
     * type
     * 
     * @param _type type
     */
    public final void setType(String _type) {
        this.type = _type;
    }

    /**
     * getMessageId
     * 
     * @return String
     */
    public final String getMessageId() {
        return title;
    }

    /**
     * setMessageId
     * 
     * @param _title _title
     */
    public final void setMessageId(String _title) {
        this.title = _title;
    }

    /**
     * getTitle
     * 
     * @return String
     */
    public final String getTitle() {
        return messageId;
    }

    /**
     * setTitle
     * 
     * @param _text _text
     */
    public final void setTitle(String _text) {
        this.messageId = _text;
    }

    /**
     * getCount
     * 
     * @return int
     */
    @Deprecated
    public final int getCount() {
        // Deprecated, but still a field, so it is still written to JSON and to the serialized
        // form.
        return count;
    }

    /**
     * setCount
     * 
     * @param _count _count
     */
    @Deprecated
    public final void setCount(int _count) {
        this.count = _count;
    }

    /**
     * getContent
     * 
     * @return String
     */
    public final String getContent() {
        return content;
    }

    /**
     * setContent
     * 
     * @param _content _content
     */
    public final void setContent(String _content) {
        this.content = _content;
    }

    /**
     * getStatus
     * 
     * @return int
     */
    public final int getStatus() {
        // Status is a plain int with no range check; 0 until set.
        return status;
    }

    /**
     * setStatus
     * 
     * @param _status _status
     */
    public final void setStatus(int _status) {
        this.status = _status;
    }

    /**
     * getSender
     * 
     * @return String
     */
    public final String getSender() {
        return sender;
    }

    /**
     * setSender
     * 
     * @param _sender _sender
     */
    public final void setSender(String _sender) {
        this.sender = _sender;
    }

    /**
     * getGroupId
     * 
     * @return String
     */
    public final String getGroupId() {
        return groupId;
    }

    /**
     * setGroupId
     * 
     * @param _groupId _groupId
     */
    public final void setGroupId(String _groupId) {
        this.groupId = _groupId;
    }

    /**
     * getTimeStamp
     * 
     * @return long
     */
    public final long getTimestamp() {
        return timestamp;
    }

    /**
     * setTimeStamp
     * 
     * @param _timeStamp _timeStamp
     */
    public final void setTimestamp(long _timeStamp) {
        // Not used as the posted message time; NotificationService stamps the current time
        // instead.
        this.timestamp = _timeStamp;
    }

    /**
     * isRead
     * 
     * @return boolean
     */
    public final boolean isRead() {
        return read;
    }

    /**
     * setRead
     * 
     * @param _read _read
     */
    public final void setRead(boolean _read) {
        // False until set.
        this.read = _read;
    }

    /**
     * getNumber
     * 
     * @return String
     */
    public final String getNumber() {
        return number;
    }

    /**
     * setNumber
     * 
     * @param _number _number
     */
    public final void setNumber(String _number) {
        this.number = _number;
    }

    /**
     * getBody
     * 
     * @return body
     */
    public final String getBody() {
        return body;
    }

    /**
     * setBody
     * 
     * @param body
     */
    public final void setBody(String body) {
        this.body = body;
    }

    /**
     * getAvatarUrl
     * 
     * @return avatarUrl
     */
    public final String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * setAvatarUrl
     * 
     * @param avatarUrl
     */
    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * getRecipient
     * 
     * @return String
     */
    public final String getRecipient() {
        return recipient;
    }

    /**
     * setRecipient
     * 
     * @param _recipient _recipient
     */
    public final void setRecipient(String _recipient) {
        this.recipient = _recipient;
    }

    /**
     * email and extra have no defaults: null until set, and serialized like every other field.
     */
    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getExtra() {
        return extra;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    /** The group notice kind ("1" an invitation, "2" a join request), set through setExtra. */
    public final String getOtherInfo() {
        return extra;
    }

    /** The group's invitation URL, set through setBody. */
    public final String getGroupUrl() {
        return body;
    }

    /** The inviting or applying member's URI, set through setAvatarUrl. */
    public final String getMemberUri() {
        return avatarUrl;
    }
}
