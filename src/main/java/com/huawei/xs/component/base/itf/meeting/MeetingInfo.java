package com.huawei.xs.component.base.itf.meeting;

import java.io.Serializable;

/**
 * MeetingInfo
 * 
 */
public final class MeetingInfo implements Serializable {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 1L;

    /**
     * instant true
     * appointment false
     */
    private boolean instant;

    /**
     * meeting id
     */
    private long meetingId;

    /**
     * organizer
     */
    private String organizer;

    /**
     * location
     */
    private String location;

    /**
     * subject
     */
    private String subject;

    /**
     * password
     */
    private String password;

    /**
     * lengthMinutes
     */
    private long lengthMinutes;

    /**
     * MeetingInfo
     * 
     * @param instant 是否即时会议
     */
    public MeetingInfo(boolean instant) {
        // Whether the meeting is instant is fixed here and has no setter; numeric fields stay 0
        // and strings stay null until set.
        this.instant = instant;
    }

    /**
     * 判断是否是即时会议
     * 
     * @return boolean
     */
    public final boolean isInstant() {
        return instant;
    }

    /**
     * 获取会议id
     * 
     * @return long
     */
    public final long getMeetingId() {
        // Returns 0 until setMeetingId is called.
        return meetingId;
    }

    /**
     * getLengthMinutes
     * 
     * @return long
     */
    public final long getLengthMinutes() {
        return lengthMinutes;
    }

    /**
     * 设置会议长度
     * 
     * @param lengthMinutes lengthMinutes
     */
    public final void setLengthMinutes(long lengthMinutes) {
        // Minutes; nothing checks the range, so 0 or negative values are kept as given.
        this.lengthMinutes = lengthMinutes;
    }

    /**
     * 设置会议id
     * 
     * @param _meetingId _meetingId
     */
    public final void setMeetingId(long _meetingId) {
        // Keep serialVersionUID unchanged while serialized MeetingInfo objects must still be read
        // back.
        this.meetingId = _meetingId;
    }

    /**
     * 获取会议组织者
     * 
     * @return String
     */
    public final String getOrganizer() {
        return organizer;
    }

    /**
     * 设置会议组织者
     * 
     * @param organizer 会议组织者
     */
    public final void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    /**
     * 会议地址
     * 
     * @return String
     */
    public final String getLocation() {
        return location;
    }

    /**
     * 设置会议地址
     * 
     * @param location 会议地址
     */
    public final void setLocation(String location) {
        this.location = location;
    }

    /**
     * 获取会议主题
     * 
     * @return String
     */
    public final String getSubject() {
        return subject;
    }

    /**
     * 设置会议主题
     * 
     * @param subject 主题
     */
    public final void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * 获取会议密码
     * 
     * @return String
     */
    public final String getPassword() {
        return password;
    }

    /**
     * 设置会议密码
     * 
     * @param password 会议密码
     */
    public final void setPassword(String password) {
        this.password = password;
    }
}
