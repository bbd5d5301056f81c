/*
 * Holds a web login reply: account id, names, number, email, token, role, a value array, server
 * address and version. Package code builds it once through the package-private constructor, and
 * Java serialization carries it onward.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * The reply to a web login (WEBLOGIN_RSP).
 */
public final class WebLoginResponse implements Serializable
{
    private String accountId;
    private String userName;
    private String displayName;
    private String number;
    private String email;
    private String token;
    private int role;
    private String[] values;
    private String serverAddress;
    private String version;

    WebLoginResponse(String accountId, String userName, String displayName, String number, String email,
            String token, int role, String[] values, String serverAddress, String version)
    {
        this.accountId = accountId;
        this.userName = userName;
        this.displayName = displayName;
        this.number = number;
        this.email = email;
        this.token = token;
        this.role = role;
        // The array is kept by reference, so later changes to the caller's array show through.
        this.values = values;
        this.serverAddress = serverAddress;
        this.version = version;
    }
}
