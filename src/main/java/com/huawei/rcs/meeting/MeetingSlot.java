/*
 * Serializable slot holding a priority, an enabled flag, a name and MeetingItem entries, set in
 * the constructor and read through public getters.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

public final class MeetingSlot
    implements Serializable
{

    private String name;
    private int priority;
    private boolean enabled;
    private MeetingItem items[];

    public MeetingSlot(int priority, boolean enabled, String name, MeetingItem items[])
    {
        this.priority = priority;
        this.enabled = enabled;
        this.name = name;
        this.items = items;
    }

    public final int getPriority()
    {
        return priority;
    }

    public final boolean isEnabled()
    {
        return enabled;
    }

    public final String getName()
    {
        return name;
    }

    /**
     * Null stays null. Otherwise a new array is returned, so replacing entries in it leaves the
     * slot intact, though the MeetingItem objects themselves are shared.
     */
    public final MeetingItem[] getItems()
    {
        MeetingItem ameetingitem[];
        if (items == null)
        {
            ameetingitem = null;
        } else
        {
            ameetingitem = (MeetingItem[])items.clone();
        }
        return ameetingitem;
    }
}
