/*
 * Pairs a group name with its member count; the package sets both and callers read them.
 */
package com.huawei.rcs.eab;

public final class GroupCount
{
    private String groupName;
    private int memberCount;

    protected final void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public final String getGroupName()
    {
        return this.groupName;
    }

    protected final void setMemberCount(int memberCount)
    {
        this.memberCount = memberCount;
    }

    public final int getMemberCount()
    {
        return this.memberCount;
    }
}
