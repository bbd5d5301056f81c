/*
 * Carries one attendee's contact details, role and invitation id between the meeting code and its
 * callers, and travels as a whole through Java serialization. Public callers build it with the
 * eight-argument constructor, while package code can also fill the invitation id through the
 * nine-argument one. The account field backs two accessor pairs, so setAccountId changes what
 * getAccount returns.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * One attendee of a scheduled meeting or template. The reply fields are 202 name, 204 number,
 * 205 phone, 206 address, 208 mobile, 207 email, 209 account, 210 invite id and 203 role.
 */
public final class Attendee implements Serializable
{
    private String name;
    private String number;
    private String phone;
    private String address;
    private String mobile;
    private String email;
    private String account;
    private String inviteId;
    private int role;
    /**
     * Starts at 0 and changes only through setStatus.
     */
    private int status;
    private int mediaType;
    private String resolution;

    public Attendee()
    {
    }

    public Attendee(String name, String number, String phone, String address, String mobile, String email,
            String account, int role)
    {
        // The public form leaves inviteId null; only package code can fill the invitation id.
        this(name, number, phone, address, mobile, email, account, null, role);
    }

    /**
     * Values are stored as given, with no checks or normalisation.
     */
    Attendee(String name, String number, String phone, String address, String mobile, String email,
            String account, String inviteId, int role)
    {
        this.name = name;
        this.number = number;
        this.phone = phone;
        this.address = address;
        this.mobile = mobile;
        this.email = email;
        this.account = account;
        this.inviteId = inviteId;
        this.role = role;
    }

    public final String getName()
    {
        return name;
    }

    public final String getNumber()
    {
        return number;
    }

    public final String getPhone()
    {
        return phone;
    }

    public final String getAddress()
    {
        return address;
    }

    public final String getMobile()
    {
        return mobile;
    }

    public final String getEmail()
    {
        return email;
    }

    public final String getAccount()
    {
        return account;
    }

    public final String getInviteId()
    {
        return inviteId;
    }

    public final int getRole()
    {
        return role;
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    /**
     * Alias of getAccount: both read the account field that setAccountId writes.
     */
    public final String getAccountId()
    {
        return account;
    }

    public final void setAccountId(String accountId)
    {
        this.account = accountId;
    }

    /** The attendee's number is its URI: one field under both names. */
    public final String getUri()
    {
        return number;
    }

    public final void setUri(String uri)
    {
        this.number = uri;
    }

    public final int getStatus()
    {
        return status;
    }

    public final void setStatus(int status)
    {
        this.status = status;
    }

    public final int getMediaType()
    {
        return mediaType;
    }

    public final String getResolution()
    {
        return resolution;
    }
}
