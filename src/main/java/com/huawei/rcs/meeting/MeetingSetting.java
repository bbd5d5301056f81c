package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * Settings holder carrying a name, mode, level, flags and an item array.
 */
public final class MeetingSetting
    implements Serializable
{

    private String name;
    private int mode;
    private int level;
    private int flags;
    private MeetingItem items[];
    private long conferenceId;

    public MeetingSetting(long l, String s, int i, int j, int k, MeetingItem ameetingitem[])
    {
        conferenceId = l;
        name = s;
        mode = i;
        level = j;
        flags = k;
        items = ameetingitem;
    }

    protected final int getMode()
    {
        return mode;
    }

    protected final int getLevel()
    {
        return level;
    }

    protected final int getFlags()
    {
        return flags;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made by callers show up in this
     * object.
     */
    protected final MeetingItem[] getItems()
    {
        return items;
    }
}
