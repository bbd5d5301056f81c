/*
 * Holds meeting data as plain serializable fields. The constructors fill the fields, getters read
 * them back and a few setters change some of them. Several accessors read a field under another
 * name: getMeetingId returns title, getMediaType and getSubject both return url, and
 * getSubMeetingId and getMeetingType both return volume. The participants list is stored and
 * returned by reference as given, with no copy.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;
import java.util.List;

public final class MeetingPartInfo implements Serializable
{
    private long startTime;

    private int role;

    private int state;

    private int volume;

    private int level;

    private int mode;

    private boolean hidden;

    private boolean muted;

    private boolean locked;

    /**
     * No constructor assigns this flag, so it starts false and changes only through setAutoInvite.
     */
    private boolean autoInvite;

    private String displayName;

    private String description;

    private String title;

    private int index;

    private String host;

    private String organizer;

    private String number;

    private String url;

    private String email;

    private String phone;

    /**
     * Only the protected constructors assign remark. The no-arg constructor sets it to null, and
     * the public ten-argument one leaves it null.
     */
    private String remark;

    private int priority;

    /**
     * Kept by reference: getParticipants returns the same list object that was passed in, so later
     * changes made by the caller are visible through this instance.
     */
    private List participants;

    public MeetingPartInfo()
    {
        // Only some fields are set explicitly here. The rest, such as mode, index, hidden, title,
        // host, url, email, phone and avatar, keep Java defaults of 0, false or null.
        this.startTime = 0;
        this.role = 0;
        this.state = 0;
        this.volume = 0;
        this.level = 0;
        this.priority = 0;
        this.displayName = null;
        this.number = null;
        this.description = null;
        this.muted = false;
        this.locked = false;
        this.remark = null;
        this.participants = null;
    }

    public MeetingPartInfo(String name, String number, int role, long startTime,
            int state, int volume, int level, int priority, String remark, List participants)
    {
        // The name argument is stored as displayName and the remark argument as description, while
        // the remark field stays null. Mode, index, title, host, url, email, phone and avatar keep
        // their defaults.
        this.displayName = name;
        this.number = number;
        this.role = role;
        this.startTime = startTime;
        this.state = state;
        this.volume = volume;
        this.level = level;
        this.priority = priority;
        this.description = remark;
        this.participants = participants;
        this.muted = false;
        this.locked = false;
    }

    protected MeetingPartInfo(long startTime, int role,
            int state, int volume, int level,
            int mode,
            boolean hidden, boolean mute, boolean locked,
            String displayName, String description,
            String title, int index, String host, String organizer,
            String number, String url, String email,
            String phone,
            String remark, List participants)
    {
        // Assigns every field except priority, avatar and autoInvite, which keep 0, null and
        // false.
        this.startTime = startTime;
        this.role = role;
        this.state = state;
        this.volume = volume;
        this.level = level;
        this.mode = mode;
        this.hidden = hidden;
        this.muted = mute;
        this.locked = locked;
        this.displayName = displayName;
        this.description = description;
        this.title = title;
        this.index = index;
        this.host = host;
        this.organizer = organizer;
        this.number = number;
        this.url = url;
        this.email = email;
        this.phone = phone;
        this.remark = remark;
        this.participants = participants;
    }

    protected MeetingPartInfo(long startTime, int role,
            int state, int volume, int level,
            int mode,
            boolean hidden, boolean mute, boolean locked,
            String displayName, String description,
            String title, int index, String host, String organizer,
            String number, String url, String email,
            String phone, String avatarUrl, String remark, List participants)
    {
        // Same assignments as the constructor above, plus avatarUrl. This is the only constructor
        // that sets avatar, and priority and autoInvite still keep 0 and false.
        this.startTime = startTime;
        this.role = role;
        this.state = state;
        this.volume = volume;
        this.level = level;
        this.mode = mode;
        this.hidden = hidden;
        this.muted = mute;
        this.locked = locked;
        this.displayName = displayName;
        this.description = description;
        this.title = title;
        this.index = index;
        this.host = host;
        this.organizer = organizer;
        this.number = number;
        this.url = url;
        this.email = email;
        this.phone = phone;
        this.avatar = avatarUrl;
        this.remark = remark;
        this.participants = participants;
    }

    public final String getTitle()
    {
        return title;
    }

    public final String getName()
    {
        // Reads displayName, the field that setName writes and the constructors fill from their
        // name or displayName argument.
        return displayName;
    }

    public final void setName(String name)
    {
        this.displayName = name;
    }

    public final String getDescription()
    {
        return description;
    }

    public final void setDescription(String description)
    {
        this.description = description;
    }

    public final int getIndex()
    {
        return index;
    }

    public final String getHost()
    {
        return host;
    }

    public final String getOrganizer()
    {
        return organizer;
    }

    public final String getNumber()
    {
        return number;
    }

    public final void setNumber(String number)
    {
        this.number = number;
    }

    public final long getStartTime()
    {
        return startTime;
    }

    public final void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public final int getRole()
    {
        return role;
    }

    public final int getState()
    {
        return state;
    }

    public final void setState(int state)
    {
        this.state = state;
    }

    public final int getVolume()
    {
        return volume;
    }

    public final void setVolume(int volume)
    {
        this.volume = volume;
    }

    public final int getLevel()
    {
        return level;
    }

    public final int getMode()
    {
        return mode;
    }

    public final boolean isMuted()
    {
        return muted;
    }

    public final void setMuted(boolean mute)
    {
        this.muted = mute;
    }

    public final boolean isLocked()
    {
        return locked;
    }

    /**
     * Whether the attendees are invited when the meeting starts (the user's AUTO_INVITE setting),
     * as the schedule and edit screens set it.
     */
    public final void setAutoInvite(boolean autoInvite)
    {
        this.autoInvite = autoInvite;
    }

    /**
     * Protected, so only this package and subclasses can read it. It is non-zero only when the
     * object was built through the public ten-argument constructor with a non-zero priority.
     */
    protected final int getPriority()
    {
        return priority;
    }

    public final String getEmail()
    {
        return email;
    }

    public final List getParticipants()
    {
        return participants;
    }

    public final void setParticipants(List participants)
    {
        this.participants = participants;
    }

    public final String getPhone()
    {
        return phone;
    }

    /*
     * The names the joins read the call they dial under, each the field the detail answer fills
     * for the argument the join gives it: ACT_UCMeetingDetail.attendMeeting and
     * ACT_UCMeetingAttendMeeting.startJoinMeeting build MeetingCallInfo(meeting id, password,
     * access number, outgoing, media type). The meeting id is the title (101), the access number
     * the url (222), the media type the volume (217).
     */
    public final String getMeetingId()
    {
        return title;
    }

    public final String getMediaType()
    {
        // Returns url, the same field getSubject returns, so both always give the same value.
        return url;
    }

    public final int getSubMeetingId()
    {
        // Returns volume, so it always equals getVolume and getMeetingType and changes whenever
        // setVolume is called.
        return volume;
    }

    public final String getSubject()
    {
        return url;
    }

    public final int getMeetingType()
    {
        return volume;
    }

    /**
     * Declared after the accessors but serialized like the other non-transient fields. It is
     * written only by the constructor that takes avatarUrl.
     */
    private String avatar;
}
