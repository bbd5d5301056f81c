/*
 * Light view of a contact with its type, uri, display name, account and service number, filled by
 * the package and read publicly. ContactGroup and EabApi.deleteGroup read getContactType from it
 * to choose the type sent in SciEab member requests. When the contact table returns no summary,
 * those paths return 1 or skip the contact.
 */
package com.huawei.rcs.eab;

public final class ContactSummary
{
    private int contactType;
    private String uri;
    private String displayName;
    private String account;
    private String serviceNumber;

    protected final void setContactType(int contactType)
    {
        this.contactType = contactType;
    }

    public final int getContactType()
    {
        return this.contactType;
    }

    protected final void setUri(String uri)
    {
        this.uri = uri;
    }

    public final String getUri()
    {
        return this.uri;
    }

    protected final void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public final String getDisplayName()
    {
        return this.displayName;
    }

    protected final void setAccount(String account)
    {
        this.account = account;
    }

    public final String getAccount()
    {
        return this.account;
    }

    protected final void setServiceNumber(String serviceNumber)
    {
        this.serviceNumber = serviceNumber;
    }

    public final String getServiceNumber()
    {
        return this.serviceNumber;
    }
}
