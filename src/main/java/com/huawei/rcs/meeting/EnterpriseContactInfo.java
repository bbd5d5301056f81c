/*
 * Holds one enterprise contact's names, network id, phone, organisation, property, picture and
 * signalling property. Package code builds it from a reply page through the package-private
 * constructor, and Java serialization carries it as a whole.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * One entry of an enterprise address book page.
 */
public final class EnterpriseContactInfo implements Serializable
{
    private String fullName;
    private String userName;
    private String netId;
    private String phone;
    private String org;
    private String property;
    private String inPicture;
    private int signalingProperty;

    /**
     * Values are stored as given, with no checks.
     */
    EnterpriseContactInfo(String fullName, String userName, String netId, String phone, String org,
            String property, String inPicture, int signalingProperty)
    {
        this.fullName = fullName;
        this.userName = userName;
        this.netId = netId;
        this.phone = phone;
        this.org = org;
        this.property = property;
        this.inPicture = inPicture;
        this.signalingProperty = signalingProperty;
    }
}
