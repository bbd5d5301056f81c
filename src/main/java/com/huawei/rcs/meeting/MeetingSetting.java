/*
 * Serializable setting of a conference id, a name, mode, level and flag integers, and a
 * MeetingItem array, all set once in the constructor and read through package-level getters.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

public final class MeetingSetting
    implements Serializable
{

    private String name;
    private int mode;
    private int level;
    private int flags;
    private MeetingItem items[];
    private long conferenceId;

    public MeetingSetting(long conferenceId, String name, int mode, int level, int flags, MeetingItem items[])
    {
        this.conferenceId = conferenceId;
        this.name = name;
        this.mode = mode;
        this.level = level;
        this.flags = flags;
        this.items = items;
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
     * Returns the stored array itself, not a copy, so edits made through it reach this setting.
     */
    protected final MeetingItem[] getItems()
    {
        return items;
    }
}
