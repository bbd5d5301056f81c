/*
 * Mutable serializable template whose fields MeetingManageApi packs into template requests.
 * createTemplate reads subject, type, start time, duration, location, recurrence, organizer,
 * reminder and attendees; modifyTemplate reads the same set with status in place of reminder.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;
import java.util.List;

public final class MeetingTemplate
    implements Serializable
{

    private int type;
    private int duration;
    private int recurrence;
    private int reminder;
    private long startTime;
    private boolean recordEnabled;
    private boolean allDay;
    private int status;
    private String subject;
    private String description;
    private String location;
    private String organizer;
    private String remarks;
    private List attendees;

    /**
     * Leaves all numbers at 0, flags false, and strings and attendees null; a null attendee list
     * makes the template requests send no attendee count.
     */
    public MeetingTemplate()
    {
    }

    /**
     * The public setters cover only some fields, so type, reminder, status and organizer can be
     * set only here. recordEnabled is not a parameter, so it starts false.
     */
    protected MeetingTemplate(int type, int duration, int recurrence, int reminder, long startTime, boolean allDay, 
            int status, String subject, String description, String location, String organizer, String remarks, 
            List attendees)
    {
        this.type = type;
        this.duration = duration;
        this.recurrence = recurrence;
        this.reminder = reminder;
        this.startTime = startTime;
        this.allDay = allDay;
        this.status = status;
        this.subject = subject;
        this.description = description;
        this.location = location;
        this.organizer = organizer;
        this.remarks = remarks;
        this.attendees = attendees;
    }

    public final int getType()
    {
        return type;
    }

    public final int getDuration()
    {
        return duration;
    }

    public final void setDuration(int duration)
    {
        this.duration = duration;
    }

    public final int getRecurrence()
    {
        return recurrence;
    }

    /**
     * Recurrence values 2, 3, 6 and 7 are the ones for which createTemplate sends the reminder;
     * any other value makes it send 0.
     */
    public final void setRecurrence(int recurrence)
    {
        this.recurrence = recurrence;
    }

    public final int getReminder()
    {
        return reminder;
    }

    public final long getStartTime()
    {
        return startTime;
    }

    public final void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public final void setRecordEnabled(boolean recordEnabled)
    {
        this.recordEnabled = recordEnabled;
    }

    public final int getStatus()
    {
        return status;
    }

    public final String getSubject()
    {
        return subject;
    }

    public final void setSubject(String subject)
    {
        this.subject = subject;
    }

    public final String getLocation()
    {
        return location;
    }

    public final void setLocation(String location)
    {
        this.location = location;
    }

    public final String getOrganizer()
    {
        return organizer;
    }

    /**
     * Returns the stored list, not a copy. MeetingManageApi casts each element to Attendee, so the
     * list must hold only Attendee objects or nulls, and any null aborts the request.
     */
    public final List getAttendees()
    {
        return attendees;
    }

    public final void setAttendees(List attendees)
    {
        this.attendees = attendees;
    }
}
