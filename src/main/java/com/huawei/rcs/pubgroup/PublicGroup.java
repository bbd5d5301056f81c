/*
 * Holds one group's details and turns each change request into a SciGroup call, returning that
 * call's int result, with 1 as the local failure code. Every action except join looks up the group
 * URL with PubGroupDao.getGroupUrl(groupId). Each of those actions returns 1 before calling
 * SciGroup when a required argument, the group id or that URL is null. join instead splits groupId
 * itself into a group URI and a URL. None of the actions change this object's fields, which are
 * filled through protected setters from within this package.
 */
package com.huawei.rcs.pubgroup;

import com.huawei.sci.SciGroup;
import com.huawei.sci.SciLog;

import java.io.Serializable;
import java.util.List;

public final class PublicGroup implements Serializable {
    public static final int ZOK = 0;
    private String groupId;
    private String groupName;
    private String ownerUri;
    private String bulletin;
    private String description;
    private String avatarUrl;
    private String extraInfo;
    private int permitType;
    /**
     * A raw List, so the element type is not checked; setMembers keeps the caller's list itself,
     * so later changes to it show through getMembers.
     */
    private List members;

    private String inviteCode;
    private String inviteInfo;

    /**
     * Accepts only permitType 0, 1 or 2; for example, 3 or -1 returns 1 at once. The permitType
     * field is not updated.
     */
    public int modifyPermit(int permitType) {
        int rtn = 1;
        SciLog.i("SA_PUBGROUP", "modifyPermit : permitType:" + permitType);

        if ((permitType < 0) || (permitType > 2)) {
            SciLog.e("SA_PUBGROUP", "modifyPermit: permitType:" + permitType + " is invalid.");
            return rtn;
        }

        if (groupId == null) {
            SciLog.e("SA_PUBGROUP", "modifyPermit groupId is null.");
            return rtn;
        }

        String groupUrl = PubGroupDao.getGroupUrl(groupId);
        if (groupUrl == null) {
            SciLog.e("SA_PUBGROUP", "modifyPermit groupUrl is null.");
            return rtn;
        }

        SciLog.i("SA_PUBGROUP", "modifyPermit groupUrl:" + groupUrl);
        rtn = SciGroup.modifyGrpPermit(groupUrl, groupId, permitType, 0L);

        return rtn;
    }

    /**
     * Uses the same 0 to 2 permit check as modifyPermit. Null text arguments are passed on as
     * null, and the fields of this object are left unchanged.
     */
    public int modifyInfo(String name, String bulletin, String description, int permitType) {
        int rtn = 1;
        SciLog.i("SA_PUBGROUP", "modifyInfo : name:" + name + " bulletin:" + bulletin + " description:" + description
                + "permitType:" + permitType);

        if ((permitType < 0) || (permitType > 2)) {
            SciLog.e("SA_PUBGROUP", "modifyInfo: permitType:" + permitType + " is invalid.");
            return rtn;
        }

        String groupUrl = null;
        if (groupId == null) {
            SciLog.e("SA_PUBGROUP", "modifyInfo groupId is null.");
            return rtn;
        } else {
            // An empty value is sent as a single space
            String namemod = name;
            // For example, "" becomes " ", null stays null and "abc" is unchanged.
            if (namemod != null && "".equals(namemod)) {
                namemod = " ";
            }

            String descriptionmod = description;
            if (descriptionmod != null && "".equals(descriptionmod)) {
                descriptionmod = " ";
            }

            String bulletinmod = bulletin;
            if (bulletinmod != null && "".equals(bulletinmod)) {
                bulletinmod = " ";
            }

            groupUrl = PubGroupDao.getGroupUrl(groupId);
            if (groupUrl == null) {
                SciLog.e("SA_PUBGROUP", "modifyInfo groupUrl is null.");
                return rtn;
            }
            SciLog.i("SA_PUBGROUP", "modifyGrpInfo groupUrl:" + groupUrl);

            // modifyGrpInfo takes description before bulletin, the reverse of this method's
            // parameter order.
            rtn = SciGroup.modifyGrpInfo(groupUrl, namemod, descriptionmod, bulletinmod, permitType, 0L);
        }
        return rtn;
    }

    /**
     * Only uri is required; name and info may be null and are passed through as given.
     */
    public int addMember(String name, String uri, String info) {
        int rtn = 1;
        SciLog.i("SA_PUBGROUP", "addMember : name:" + name + " uri:" + uri + " info:" + info);

        if (uri == null) {
            SciLog.e("SA_PUBGROUP", "addMember uri is null.");
            return rtn;
        }

        if (groupId == null) {
            SciLog.e("SA_PUBGROUP", "addMember groupId is null.");
            return rtn;
        }

        String groupUrl = PubGroupDao.getGroupUrl(groupId);
        if (groupUrl == null) {
            SciLog.e("SA_PUBGROUP", "addMember groupUrl is null.");
            return rtn;
        }

        SciLog.i("SA_PUBGROUP", "addMember groupUrl:" + groupUrl);
        rtn = SciGroup.addMember(groupUrl, groupId, uri, name, info, 0L);

        return rtn;
    }

    /**
     * Needs a non-null uri and groupId and a known group URL, like addMember.
     */
    public int deleteMember(String uri) {
        int rtn = 1;
        SciLog.i("SA_PUBGROUP", "deleteMember : uri:" + uri);

        if (uri == null) {
            SciLog.e("SA_PUBGROUP", "deleteMember uri is null.");
            return rtn;
        }

        if (groupId == null) {
            SciLog.e("SA_PUBGROUP", "deleteMember groupId is null.");
            return rtn;
        }

        String groupUrl = PubGroupDao.getGroupUrl(groupId);
        if (groupUrl == null) {
            SciLog.e("SA_PUBGROUP", "deleteMember groupUrl is null.");
            return rtn;
        }

        SciLog.i("SA_PUBGROUP", "deleteMember groupUrl:" + groupUrl);
        rtn = SciGroup.deleteMember(groupUrl, groupId, uri, 0L);

        return rtn;
    }

    /**
     * The ownerUri field keeps its old value; only the SciGroup call is made.
     */
    public int transferOwner(String uri) {
        int rtn = 1;
        SciLog.i("SA_PUBGROUP", "transferOwner : uri:" + uri);

        if (uri == null) {
            SciLog.e("SA_PUBGROUP", "transferOwner uri is null.");
            return rtn;
        }

        if (groupId == null) {
            SciLog.e("SA_PUBGROUP", "transferOwner groupId is null.");
            return rtn;
        }

        String groupUrl = PubGroupDao.getGroupUrl(groupId);
        if (groupUrl == null) {
            SciLog.e("SA_PUBGROUP", "transferOwner groupUrl is null.");
            return rtn;
        }

        SciLog.i("SA_PUBGROUP", "transferOwner groupUrl:" + groupUrl);
        rtn = SciGroup.transferOwner(groupUrl, groupId, uri, 0L);

        return rtn;
    }

    /**
     * Unlike the other actions, join needs groupId in the form "<group URI>&<group URL>" and does
     * not use PubGroupDao.
     */
    public int join(String info) {
        int rtn = 1;
        SciLog.i("SA_PUBGROUP", "join : info:" + info);

        // A null info is only logged; the join still goes ahead with null.
        if (info == null) {
            SciLog.e("SA_PUBGROUP", "join : info in null.");
        }

        if (groupId == null) {
            SciLog.e("SA_PUBGROUP", "join groupId is null.");
            return rtn;
        }

        if (!groupId.contains("&")) {
            SciLog.e("SA_PUBGROUP", "join groupId is invalid:" + groupId);
            return rtn;
        }
        SciLog.i("SA_PUBGROUP", "join groupId:" + groupId);
        // groupId holds "<realGroupUri>&<groupUrl>"
        int index = groupId.indexOf("&");

        // Splits at the first "&": for example, "g1&u2&v" gives realGroupUri "g1" and groupUrl
        // "u2&v", and a leading "&" gives an empty URI.
        String groupUrl = groupId.substring(index + 1);
        String realGroupUri = groupId.substring(0, index);

        SciLog.i("SA_PUBGROUP", "join groupUrl:" + groupUrl + " realGroupUri:" + realGroupUri);

        SciLog.i("SA_PUBGROUP", "join groupUrl:" + groupUrl);
        rtn = SciGroup.join(groupUrl, realGroupUri, info, 0L);

        return rtn;
    }

    /**
     * Needs a non-null groupId and a known group URL, then hands both to SciGroup.exit.
     */
    public int exit() {
        int rtn = 1;
        SciLog.i("SA_PUBGROUP", "exit");

        if (groupId == null) {
            SciLog.e("SA_PUBGROUP", "exit groupId is null.");
            return rtn;
        }

        String groupUrl = PubGroupDao.getGroupUrl(groupId);
        if (groupUrl == null) {
            SciLog.e("SA_PUBGROUP", "exit groupUrl is null.");
            return rtn;
        }

        SciLog.i("SA_PUBGROUP", "exit groupUrl:" + groupUrl);
        rtn = SciGroup.exit(groupUrl, groupId, 0L);

        return rtn;
    }

    /**
     * groupId is the key that every action except join uses for its URL lookup. For join it must
     * hold the URI and the URL joined by "&".
     */
    protected void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    protected void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    protected void setOwnerUri(String ownerUri) {
        this.ownerUri = ownerUri;
    }

    public String getOwnerUri() {
        return ownerUri;
    }

    protected void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    protected void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    protected void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    protected void setPermitType(int permitType) {
        this.permitType = permitType;
    }

    public int getPermitType() {
        return permitType;
    }

    protected void setMembers(List members) {
        this.members = members;
    }

    public List getMembers() {
        return members;
    }

    protected String getInviteCode() {
        return inviteCode;
    }

    protected void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    protected String getInviteInfo() {
        return inviteInfo;
    }

    protected void setInviteInfo(String inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

}
