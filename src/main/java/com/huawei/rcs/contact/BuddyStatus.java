/*
 * Holds the RCS result for one contact, with defaults that mean unknown: not capable, active
 * status 255, no self note and an empty map. The getter returns the stored map itself, so changes
 * made to it by the caller are seen here.
 */
package com.huawei.rcs.contact;

import java.util.HashMap;

public final class BuddyStatus
{
    private boolean capable = false;
    /**
     * 255 stays when no number decides a status.
     */
    private int activeStatus = 255;
    private String selfNote = null;
    private HashMap capabilities = new HashMap();

    public final boolean isCapable()
    {
        return this.capable;
    }

    public final void setCapable(boolean capable)
    {
        this.capable = capable;
    }

    public final int getActiveStatus()
    {
        return this.activeStatus;
    }

    public final void setActiveStatus(int activeStatus)
    {
        this.activeStatus = activeStatus;
    }

    public final String getSelfNote()
    {
        return this.selfNote;
    }

    public final void setSelfNote(String selfNote)
    {
        this.selfNote = selfNote;
    }

    public final HashMap getCapabilities()
    {
        return this.capabilities;
    }

    public final void setCapabilities(HashMap capabilities)
    {
        this.capabilities = capabilities;
    }
}
