/*
 * Serializable holder of an id, a title and a MeetingSlot array; getSlots returns the stored array
 * itself, not a copy.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

public final class MeetingBlock
    implements Serializable
{

    private String title;
    private MeetingSlot slots[];
    private long id;

    public MeetingBlock(long id, String title, MeetingSlot slots[])
    {
        this.id = id;
        this.title = title;
        this.slots = slots;
    }

    protected final MeetingSlot[] getSlots()
    {
        return slots;
    }
}
