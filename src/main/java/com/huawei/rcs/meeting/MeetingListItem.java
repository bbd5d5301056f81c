/*
 * Holds one meeting from a listed page; package code builds it through the package-private
 * constructor, and callers read it through public getters. Three getters return the same meeting
 * id under different names. The start time is kept as a long but handed out as a string.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * One meeting of a listed page (LIST_MEETING_RSP): 101 meeting id, 218 length in minutes, 216
 * subject, 227 scheduler (chairman), 211 access number, 229 password, 228 account id, 212 media
 * type, 213 start time, 214 state, 217 attendee count, 224 time zone and 232 sub meeting id.
 */
public final class MeetingListItem implements Serializable
{
    private String meetingId;
    private int duration;
    private String subject;
    private String chairman;
    private String accessNumber;
    private String password;
    private String accountId;
    private int mediaType;
    private long startTime;
    private int status;
    private int size;
    private int timeZone;
    private int extraValue;

    /**
     * Values are stored as given; extraValue is not a constructor argument and stays 0 until
     * setExtraValue is called.
     */
    MeetingListItem(String meetingId, int duration, String subject, String chairman, String accessNumber,
            String password, String accountId, int mediaType, long startTime, int status, int size, int timeZone)
    {
        this.meetingId = meetingId;
        this.duration = duration;
        this.subject = subject;
        this.chairman = chairman;
        this.accessNumber = accessNumber;
        this.password = password;
        this.accountId = accountId;
        this.mediaType = mediaType;
        this.startTime = startTime;
        this.status = status;
        this.size = size;
        this.timeZone = timeZone;
    }

    void setExtraValue(int extraValue)
    {
        this.extraValue = extraValue;
    }

    public final String getMeetingId()
    {
        return meetingId;
    }

    /**
     * Reads the same field as getMeetingId and getConferenceId, so the three always agree.
     */
    public final String getConfId()
    {
        return meetingId;
    }

    public final String getConferenceId()
    {
        return meetingId;
    }

    public final int getDuration()
    {
        return duration;
    }

    public final String getSubject()
    {
        return subject;
    }

    public final String getChairman()
    {
        return chairman;
    }

    public final String getAccessNumber()
    {
        return accessNumber;
    }

    public final String getPassword()
    {
        return password;
    }

    public final int getMediaType()
    {
        return mediaType;
    }

    /**
     * The start time in milliseconds, as a decimal string.
     */
    public final String getStartTime()
    {
        // Plain decimal conversion with no formatting: a startTime of 90000 gives "90000".
        return String.valueOf(startTime);
    }

    public final int getStatus()
    {
        return status;
    }

    public final int getSize()
    {
        return size;
    }
}
