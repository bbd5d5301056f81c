package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * Named group holding an array of invite items.
 */
public final class MeetingGroup
    implements Serializable
{

    private String name;
    private PartInviteItem sections[];
    private long id;

    public MeetingGroup(long l, String s, PartInviteItem apartinviteitem[])
    {
        id = l;
        name = s;
        sections = apartinviteitem;
    }

    protected final long getId()
    {
        return id;
    }

    protected final String getName()
    {
        return name;
    }

    /**
     * Returns the stored array itself. Unlike MeetingFilter, no copy is made.
     */
    protected final PartInviteItem[] getSections()
    {
        return sections;
    }
}
