/*
 * Holds one conference attendee's values, given once through the constructor. Because there are no
 * setters, they stay as given. The accessors return these values to the call package, sometimes in
 * another form. The short uri is the contact uri, the long uri is always null, and the role comes
 * back as a decimal string.
 */
package com.huawei.rcs.call;

import java.io.Serializable;

/**
 * One attendee of an instant conference, as sent with MeetingParams to the stack.
 */
public final class MeetingAttendee implements Serializable
{
    private String displayName;
    private String contactUri;
    private int role;
    private String entityUri;
    private int type;
    private String resolution;

    public MeetingAttendee(String displayName, String contactUri, int role, String entityUri, int type,
            String resolution)
    {
        this.displayName = displayName;
        this.contactUri = contactUri;
        this.role = role;
        this.entityUri = entityUri;
        this.type = type;
        this.resolution = resolution;
    }

    /**
     * Returns the same contactUri that getContactUri returns.
     */
    final String getShortDpUri()
    {
        return contactUri;
    }

    /**
     * Always null, whatever the attendee was built with.
     */
    final String getLongDpUri()
    {
        return null;
    }

    final String getDisplayName()
    {
        return displayName;
    }

    /**
     * Converts the int role to text. For example, role 2 gives "2".
     */
    final String getRole()
    {
        return String.valueOf(role);
    }

    final String getEntityUri()
    {
        return entityUri;
    }

    final String getContactUri()
    {
        return contactUri;
    }

    /**
     * Returns the value passed as the constructor's resolution argument.
     */
    final String getAuthStaffId()
    {
        return resolution;
    }

    final int getType()
    {
        return type;
    }
}
