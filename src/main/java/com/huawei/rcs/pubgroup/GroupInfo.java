/*
 * Serializable value holder for one group's id, name, number, description and bulletin. Its
 * setters are protected, so only code in the same package can fill it, while the getters are
 * public. PubGroupApi.getGroupList builds one per stored group and fills the number from the
 * group's owner URI.
 */
package com.huawei.rcs.pubgroup;

import java.io.Serializable;

public final class GroupInfo implements Serializable
{
    /**
     * Each field stays null until its setter runs, so callers must expect null from any getter.
     */
    private String groupId;

    private String name;

    private String number;

    private String description;

    private String bulletin;

    protected final void setGroupId(String id)
    {
        groupId = id;
    }

    public final String getGroupId()
    {
        return groupId;
    }

    protected final void setName(String groupName)
    {
        name = groupName;
    }

    public final String getName()
    {
        return name;
    }

    protected final void setNumber(String uri)
    {
        number = uri;
    }

    public final String getNumber()
    {
        return number;
    }

    protected final void setDescription(String desc)
    {
        description = desc;
    }

    public final String getDescription()
    {
        return description;
    }


    protected final void setBulletin(String bull)
    {
        bulletin = bull;
    }

    public final String getBulletin()
    {
        return bulletin;
    }


}
