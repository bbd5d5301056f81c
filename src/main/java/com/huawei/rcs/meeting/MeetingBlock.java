package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * Titled block holding an array of slots.
 */
public final class MeetingBlock
    implements Serializable
{

    private String title;
    private MeetingSlot slots[];
    private long id;

    public MeetingBlock(long l, String s, MeetingSlot ameetingslot[])
    {
        id = l;
        title = s;
        slots = ameetingslot;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    protected final MeetingSlot[] getSlots()
    {
        return slots;
    }
}
