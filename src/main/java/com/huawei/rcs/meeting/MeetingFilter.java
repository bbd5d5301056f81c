/*
 * Serializable filter made of a name, an int type and two arrays, all set in the constructor.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

public final class MeetingFilter
    implements Serializable
{

    private String name;
    private int type;
    private long ids[];
    private boolean flags[];

    protected MeetingFilter(String name, int type, long ids[], boolean flags[])
    {
        this.name = name;
        this.type = type;
        this.ids = ids;
        this.flags = flags;
    }

    public final int getType()
    {
        return type;
    }

    /**
     * Returns null when no array was given, otherwise a new copy, so writing into the result
     * leaves this filter's ids unchanged.
     */
    public final long[] getIds()
    {
        long al[];
        if (ids == null)
        {
            al = null;
        } else
        {
            al = (long[])ids.clone();
        }
        return al;
    }

    /**
     * Same rule as getIds: null stays null, anything else comes back as a new array.
     */
    public final boolean[] getFlags()
    {
        boolean aflag[];
        if (flags == null)
        {
            aflag = null;
        } else
        {
            aflag = (boolean[])flags.clone();
        }
        return aflag;
    }
}
