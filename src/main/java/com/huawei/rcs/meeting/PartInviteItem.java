/*
 * Carries one invitee's display name, number, email and account number. The public constructor
 * sets these four, but every getter is package-private, so only code in this package can read them
 * back.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * One participant to invite into a meeting in progress (MeetingBaseApi.inviteParticipants).
 */
public final class PartInviteItem implements Serializable
{
    private String displayName;
    private String number;
    private String email;
    private String accountNumber;
    private String phoneNumber;
    private String siteName;
    private int role;
    private boolean host;

    public PartInviteItem(String displayName, String number, String email, String accountNumber)
    {
        this.displayName = displayName;
        this.number = number;
        this.email = email;
        this.accountNumber = accountNumber;
    }

    /**
     * Callers outside the package can build an item but cannot inspect it.
     */
    final String getDisplayName()
    {
        return displayName;
    }

    final String getNumber()
    {
        return number;
    }

    final String getEmail()
    {
        return email;
    }

    final String getAccountNumber()
    {
        return accountNumber;
    }

    final String getPhoneNumber()
    {
        return phoneNumber;
    }

    final String getSiteName()
    {
        return siteName;
    }

    final int getRole()
    {
        return role;
    }

    final boolean isHost()
    {
        return host;
    }
}
