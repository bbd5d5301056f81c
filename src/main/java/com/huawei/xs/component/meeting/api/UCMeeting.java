/*
 * Immutable value holder: all ten values are set once in the constructor, every field is final,
 * and each getter returns a stored field except getSubMeetingId, which returns 0. Some getters are
 * aliases that return the same field under another name, so callers that use either name see the
 * same value.
 */
package com.huawei.xs.component.meeting.api;

/**
 * One meeting of the meeting list, as the list and history screens show it (built by
 * MeetingHelper.groupByDate from a listed meeting).
 */
public final class UCMeeting {

    private final String startTime;
    private final boolean attendable;
    private final String meetingId;
    private final String title;
    private final String timeRange;
    private final String convener;
    private final String accessNumber;
    private final String password;
    private final int meetingType;
    private final int size;

    /**
     * Stores each argument exactly as given, with no checks, so a null string is kept and later
     * returned as null by its getter.
     */
    public UCMeeting(String startTime, boolean attendable, String meetingId, String title,
            String timeRange, String convener, String accessNumber, String password,
            int meetingType, int size) {
        this.startTime = startTime;
        this.attendable = attendable;
        this.meetingId = meetingId;
        this.title = title;
        this.timeRange = timeRange;
        this.convener = convener;
        this.accessNumber = accessNumber;
        this.password = password;
        this.meetingType = meetingType;
        this.size = size;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final boolean isAttendable() {
        return attendable;
    }

    public final String getMeetingId() {
        return meetingId;
    }

    /**
     * The list carries no sub meeting: 0, the default of every reader of this value.
     */
    public final int getSubMeetingId() {
        return 0;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTimeRange() {
        return timeRange;
    }

    /**
     * Alias of getTimeRange: both return the same timeRange value.
     */
    public final String getTimeText() {
        return timeRange;
    }

    public final String getConvener() {
        return convener;
    }

    /**
     * Alias of getConvener, returning the same convener value.
     */
    public final String getOwner() {
        return convener;
    }

    public final String getAccessNumber() {
        return accessNumber;
    }

    public final String getPassword() {
        return password;
    }

    public final int getMeetingType() {
        return meetingType;
    }

    /**
     * Alias of getMeetingType; both return the meetingType given to the constructor.
     */
    public final int getConfType() {
        return meetingType;
    }

    public final int getSize() {
        return size;
    }
}
