/*
 * Serializable group of an id, a name and PartInviteItem sections, read through package-level
 * getters; getSections returns the stored array itself, so changes made through it reach the
 * group.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

public final class MeetingGroup
    implements Serializable
{

    private String name;
    private PartInviteItem sections[];
    private long id;

    public MeetingGroup(long id, String name, PartInviteItem sections[])
    {
        this.id = id;
        this.name = name;
        this.sections = sections;
    }

    protected final long getId()
    {
        return id;
    }

    protected final String getName()
    {
        return name;
    }

    protected final PartInviteItem[] getSections()
    {
        return sections;
    }
}
