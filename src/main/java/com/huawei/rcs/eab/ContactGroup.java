/*
 * Stands for one contact group and turns rename and membership requests into SciEab calls after
 * checking the local tables. Each action first validates its input against the group table,
 * GroupMappingDao, EabContactDao and the user id from LoginApi.getLastUserId, and returns 1 on any
 * rejection. It then sends a request keyed by this group's uri, so groupUri and groupName must be
 * set by the package before any action is used. Results are 0 or 1 from this code, or the value
 * the SciEab call returns.
 */
package com.huawei.rcs.eab;

import android.content.ContentValues;

import com.huawei.rcs.login.LoginApi;
import com.huawei.sci.SciEab;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciXBuffer;

import java.io.Serializable;
import java.util.List;

public final class ContactGroup implements Serializable
{
    public static final String TAG = "EAB_EabGroup";

    private String groupUri;
    private String groupName;
    private int memberCount;
    private String etag;

    /**
     * Rejects a null, empty or already used name with 1; otherwise sends the rename for groupUri
     * and returns 0 without looking at the SciEab result. groupName itself is not changed here.
     */
    public final int rename(String newGroupName)
    {
        SciLog.i(TAG, "modifyGroupName newGroupName is " + newGroupName + ", oldGroupName is " + groupName);
        if (newGroupName == null || newGroupName.length() == 0)
        {
            SciLog.e(TAG, "modifyGroupName newGroupName is null");
            return 1;
        }

        if (EabGroupTable.isGroupExist(newGroupName))
        {
            SciLog.e(TAG, "modifyGroupName newGroupName is already exist");
            return 1;
        }

        EabManager.getSyncTime();
        SciEab.modContactGroup(0L, groupUri, newGroupName);
        return 0;
    }

    /**
     * Returns 1 for a null uri, when no user id is known, or when the uri contains that id, so the
     * user cannot add themself, and also when the mapping table already pairs the contact with
     * this group. A uri already in the contact table goes through contactGroupAddMember with type
     * 0, an unknown one through contactGroupAddNewMember. The result is 0 once a request is sent.
     */
    public final int addContact(String contactUri)
    {
        int result = 1;
        SciLog.i(TAG, "addContact contactUri is " + contactUri + ", groupName is " + groupName);
        String selfUri = LoginApi.getLastUserId();
        boolean enabled = true;
        if (contactUri == null || selfUri == null || contactUri.contains(selfUri))
        {
            enabled = false;
        }

        if (enabled)
        {
            if (GroupMappingDao.isContactInGroup(groupName, contactUri))
            {
                SciLog.e(TAG, "addContact contact is already in this group");
                return 1;
            }

            EabManager.getSyncTime();
            String gUri = groupUri;
            boolean isContactExists = EabContactDao.isContactExists(contactUri);
            if (!isContactExists)
                SciEab.contactGroupAddNewMember(0L, gUri, contactUri);
            else
                SciEab.contactGroupAddMember(0L, gUri, contactUri, 0);
            result = 0;
        }
        return result;
    }

    /**
     * Only members already mapped to this group are handled. When groupNames has one entry this is
     * the contact's last group, so contactGroupDelMemberAndRelation is sent; otherwise only
     * contactGroupDelMember. The contact type, 0 or 1, is passed through, and a missing summary or
     * any other type returns 1. Example: a type 0 contact in groups A and B, removed from A, sends
     * contactGroupDelMember with type 0.
     */
    public final int deleteContact(String contactUri)
    {
        SciLog.i(TAG, "deleteContact contactUri is " + contactUri + ", groupName is " + groupName);
        if (contactUri == null || contactUri.length() == 0)
        {
            return 1;
        }

        if (!GroupMappingDao.isContactInGroup(groupName, contactUri))
        {
            SciLog.e(TAG, "deleteContact contact does not exist in the group");
            return 1;
        }

        int result = 1;
        List groupNames = GroupMappingDao.getGroupNames(contactUri);
        ContactSummary summary = EabContactDao.getContactSummary(contactUri);
        if (summary == null)
        {
            SciLog.e(TAG, "deleteContact contact is null");
        }
        else
        {
            int contactType = summary.getContactType();
            if (contactType == 0)
            {
                if (groupNames.size() == 1)
                {
                    result = SciEab.contactGroupDelMemberAndRelation(0L, contactUri, groupUri, 0, 0);
                }
                else
                {
                    result = SciEab.contactGroupDelMember(0L, groupUri, contactUri, 0);
                }
            }
            else if (contactType == 1)
            {
                if (groupNames.size() == 1)
                {
                    result = SciEab.contactGroupDelMemberAndRelation(0L, contactUri, groupUri, 1, 0);
                }
                else
                {
                    result = SciEab.contactGroupDelMember(0L, groupUri, contactUri, 1);
                }
            }
        }
        return result;
    }

    /**
     * Accepts type 1 only. A null or empty uri means a new contact: it is packed by
     * GroupMessage.getContactBufId and added with the caller's cookie, and addCustomGroup is sent
     * first while the table holds no custom contacts. A non-empty uri must not contain the user
     * id, must not already be in this group, and must name a type 1 contact in the contact table,
     * which is then added with contactGroupAddMember.
     */
    public final int addCustomContact(Contact contact, int cookie)
    {
        int contactType = contact.getContactType();
        String contactUri = contact.getUri();
        String gUri = groupUri;
        SciLog.i(TAG, "addCustomContact contactType is " + contactType + ", contactUri is " + contactUri + ", groupName is " + groupName + ", cookie is " + cookie);
        int returnValue = 1;
        if (contactType != 1)
        {
            SciLog.e(TAG, "addCustomContact contactType is not CONTACT_TYPE_CUSTOM");
            return 1;
        }
        else if (contactUri == null || contactUri.length() == 0)
        {
            if (EabContactDao.getCusContactCount() == 0)
            {
                SciEab.addCustomGroup(0L, 0L);
            }

            return SciEab.contactGroupAddCustomMember(cookie, gUri, GroupMessage.getContactBufId(contact));
        }
        else
        {
            String self_name = LoginApi.getLastUserId();
            if (self_name == null || contactUri.contains(self_name))
            {
                SciLog.e(TAG, "addCustomContact user_name is " + self_name);
                return 1;
            }
            else
            {
                if (GroupMappingDao.isContactInGroup(groupName, contactUri))
                {
                    SciLog.e(TAG, "addCustomContact contact is already in this group");
                    return 1;
                }
                ContactSummary summary = EabContactDao.getContactSummary(contactUri);
                if (summary != null && summary.getContactType() == 1)
                {
                    return SciEab.contactGroupAddMember(cookie, gUri, contactUri, 1);
                }
                else
                {
                    SciLog.e(TAG, "addCustomContact contactUri does not exist in other group");
                }
            }
        }
        return returnValue;
    }

    /**
     * Accepts type 1 only, and the uri must be set, must not contain the user id and must already
     * be mapped to this group. The stored contact must also be type 1; then its fields and this
     * group's name are packed into one buffer and sent through customModifyMember, whose result is
     * returned. Every failed check returns 1.
     */
    public final int updateCustomContact(Contact contact)
    {
        int contactType = contact.getContactType();
        String contactUri = contact.getUri();
        SciLog.i(TAG, "updateCustomContact contactType is " + contactType + ", contactUri is " + contactUri + ", groupName is " + groupName);
        if (contactType != 1)
        {
            SciLog.e(TAG, "updateCustomContact contactType is not CONTACT_TYPE_CUSTOM");
            return 1;
        }
        String self_name = LoginApi.getLastUserId();
        if (contactUri == null || self_name == null || contactUri.contains(self_name))
        {
            SciLog.e(TAG, "updateCustomContact user_name is " + self_name);
            return 1;
        }

        if (!GroupMappingDao.isContactInGroup(groupName, contactUri))
        {
            SciLog.e(TAG, "updateCustomContact contact is not in this group");
            return 1;
        }

        ContactSummary contactSummary = EabContactDao.getContactSummary(contactUri);
        int returnValue = 1;
        if (contactSummary != null && contactSummary.getContactType() == 1)
        {
            long xBuffer = GroupMessage.getContactBufId(contact);
            // The group name is appended after the contact fields built by GroupMessage.
            SciXBuffer.XBufAddStr(xBuffer, 27, groupName);
            return SciEab.customModifyMember(0L, xBuffer);
        }
        else
        {
            SciLog.e(TAG, "updateCustomContact contact does not exist in Contact Table");
        }
        return returnValue;
    }

    /**
     * Unlike Contact's putValue, nulls are put as they are, so a null uri, name or etag becomes a
     * null column value; group must not be null.
     */
    protected static ContentValues toContentValues(ContactGroup group)
    {
        ContentValues values = new ContentValues();
        values.put("GroupUri", group.groupUri);
        values.put("GroupName", group.groupName);
        values.put("MemberCount", group.memberCount);
        values.put("Etag", group.etag);

        return values;
    }

    protected final void setGroupUri(String groupUri)
    {
        this.groupUri = groupUri;
    }

    protected final String getGroupUri()
    {
        return this.groupUri;
    }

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

    protected final void setEtag(String etag)
    {
        this.etag = etag;
    }

    protected final String getEtag()
    {
        return this.etag;
    }
}
