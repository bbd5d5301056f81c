/*
 * Static entry point to the public-group service, with request methods that call the SciGroup
 * native layer and event handlers that turn its response buffers into local broadcasts. initialize
 * must run first: it stores the context that every broadcast uses, registers the SciGroup
 * callback, binds both DAOs to a per-user database and registers the login status receiver.
 * Request methods return SciGroup's code, or 1 when their own argument checks fail. The handlers
 * read a response buffer by numeric tags, update the database on success and rebroadcast the
 * outcome. groupListReady is shared with GroupStatusReceiver to trigger one server fetch of the
 * group list per reset.
 */
package com.huawei.rcs.pubgroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.login.LoginApi;
import com.huawei.sci.SciGroup;
import com.huawei.sci.SciGroupCb;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciSys;
import com.huawei.sci.SciXBuffer;

import java.util.ArrayList;
import java.util.List;

public final class PubGroupApi
{

    /**
     * Set by initialize. Both event handlers broadcast through it, so it must be non-null before
     * any response is processed.
     */
    static Context context = null;

    /**
     * Registered in initialize for the login STATUS_CHANGED action.
     */
    private static BroadcastReceiver statusReceiver = new GroupStatusReceiver();

    /**
     * Handed to SciGroupCb in initialize so native group events have a receiver.
     */
    private static SciGroupCb.GroupCallBack groupCallBack = new PubGroupCallback();

    /**
     * Starts true, so getGroupList does no server fetch until GroupStatusReceiver clears it.
     * getGroupList sets it back to true after one fetch.
     */
    static boolean groupListReady = true;

    // Broadcasts the result of a create group request.
    static int procCreateGroupEvent(long bufId)
    {
        // Absent fields fall back to 0 or null. Tags 103, 100 and 202 are the same result, cookie
        // and URL tags read in procCommonOperateEvent and written in getGroupList.
        long resultCode = SciXBuffer.XBufGetFiledLongX(bufId, 103, 0, 0L);
        long cookie = SciXBuffer.XBufGetFiledLongX(bufId, 100, 0, 0L);
        String groupUrl = SciXBuffer.XBufGetFiledStrX(bufId, 202, 0, null);
        SciLog.i("SA_PUBGROUP", "procCreatGroupEvent resultCode:" + resultCode + " groupUrl:" + groupUrl);

        // The broadcast goes out on success and failure alike, so listeners must check the result
        // code. The cookie lets them match the response to their request.
        Intent intent = new Intent("EVENT_PUBGROUP_CREATE_GROUP_RSP");
        intent.putExtra("PARAM_PUBGROUP_GROUP_URL", groupUrl);
        intent.putExtra("PARAM_PUBGROUP_RESULT_CODE", resultCode);
        intent.putExtra("PARAM_PUBGROUP_COOKIE", cookie);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sent creat group rsp");
        return 0;
    }

    // Updates the local database for a successful group operation and broadcasts its result.
    static int procCommonOperateEvent(long bufId, boolean withMemberUri)
    {
        // cmdType drives both the database update in the first switch and the event action in the
        // second.
        int cmdType = SciXBuffer.XBufGetFiledIntX(bufId, 101, 0, 0);
        long resultCode = SciXBuffer.XBufGetFiledLongX(bufId, 103, 0, 0L);
        String groupId = SciXBuffer.XBufGetFiledStrX(bufId, 205, 0, null);
        String memberUri = SciXBuffer.XBufGetFiledStrX(bufId, 221, 0, null);
        String memberDisplayName = SciXBuffer.XBufGetFiledStrX(bufId, 216, 0, null);
        // Because cookie is a boxed Long, putExtra later selects the Serializable overload; the
        // stored value is still a Long.
        Long cookie = SciXBuffer.XBufGetFiledLongX(bufId, 100, 0, 0L);
        SciLog.i("SA_PUBGROUP", "procCommonOperateEvent resultCode:" + resultCode + " groupId:" + groupId);

        // Stays empty unless a successful command 18 reads a URI from tag 215. It later decides
        // whether the member URI extra is overridden.
        String userUri = "";
        // The database changes only when resultCode is 0; a failed command is just broadcast.
        // Commands 7 and 17 both remove the group row and all its member rows. Command 9 makes
        // memberUri the administrator. For example, cmdType 4 with resultCode 0 stores the
        // bulletin from tag 210 and then broadcasts EVENT_PUBGROUP_MODIFY_GROUP_BULLETIN_RSP.
        switch (cmdType)
        {
            case 2:
                if (0 == resultCode)
                {
                    SciLog.i("SA_PUBGROUP", "EN_GROUP_CMD_MODIFY_GROUP_NAME");
                    PubGroupDao.updateGroupName(groupId, SciXBuffer.XBufGetFiledStrX(bufId, 206, 0, null));
                }
                break;
            case 3:
                if (0 == resultCode)
                {
                    SciLog.i("SA_PUBGROUP", "EN_GROUP_CMD_MODIFY_GROUP_DESCRIPTION");
                    PubGroupDao.updateGroupDescription(groupId, SciXBuffer.XBufGetFiledStrX(bufId, 209, 0, null));
                }
                break;
            case 4:
                if (0 == resultCode)
                {
                    SciLog.i("SA_PUBGROUP", "EN_GROUP_CMD_MODIFY_GROUP_BULLETIN");
                    PubGroupDao.updateGroupBulletin(groupId, SciXBuffer.XBufGetFiledStrX(bufId, 210, 0, null));
                }
                break;
            case 5:
                if (0 == resultCode)
                {
                    SciLog.i("SA_PUBGROUP", "EN_CGS_CMD_MODIFY_GROUP_PERMIT");
                    PubGroupDao.updateGroupPermitType(groupId, SciXBuffer.XBufGetFiledIntX(bufId, 213, 0, 0));
                }
                break;
            case 7:
                if (0 == resultCode)
                {
                    SciLog.i("SA_PUBGROUP", "EN_GROUP_CMD_DISMISS_GROUP");
                    PubGroupDao.deleteGroup(groupId);
                    PubGroupMappingDao.deleteGroupMembers(groupId);
                }
                break;
            case 9:
                if (0 == resultCode)
                {
                    SciLog.i("SA_PUBGROUP", "EN_GROUP_CMD_TRANSFER_OWNER");
                    PubGroupDao.updateGroupAdministrator(groupId, memberUri);
                }
                break;
            case 16:
                if (0 == resultCode)
                {
                    SciLog.i("SA_PUBGROUP", "EN_GROUP_CMD_DELETE_MEMBER");
                    PubGroupMappingDao.removeMember(groupId, memberUri);
                }
                break;
            case 17:
                if (0 == resultCode)
                {
                    SciLog.i("SA_PUBGROUP", "EN_GROUP_CMD_EXIT_GROUP");
                    PubGroupDao.deleteGroup(groupId);
                    PubGroupMappingDao.deleteGroupMembers(groupId);
                }
                break;
            case 18:
                if (0 == resultCode)
                {
                    SciLog.i("SA_PUBGROUP", "EN_GROUP_CMD_MODIFY_MY_DISPLAY_NAME");
                    // The member row for this user is read, its description is replaced by the new
                    // display name, and the whole row is written back.
                    userUri = SciXBuffer.XBufGetFiledStrX(bufId, 215, 0, null);
                    EntryInfo member = PubGroupMappingDao.getMemberInfo(groupId, userUri);
                    member.setDescription(memberDisplayName);
                    PubGroupMappingDao.updateMember(groupId, member);
                }
                break;
            default:
                break;
        }

        SciLog.i("SA_PUBGROUP", "getEventName cmdType:" + cmdType);
        String eventName;
        // This switch covers more commands than the first one. Commands 1 and 10 to 15 get an
        // event name but no database change here. An unknown cmdType is logged and the intent is
        // still sent, with a null action.
        switch (cmdType)
        {
            case 1:
                eventName = "EVENT_PUBGROUP_CREATE_GROUP_RSP";
                break;
            case 2:
                eventName = "EVENT_PUBGROUP_MODIFY_GROUP_NAME_RSP";
                break;
            case 3:
                eventName = "EVENT_PUBGROUP_MODIFY_GROUP_DESCRIPTION_RSP";
                break;
            case 4:
                eventName = "EVENT_PUBGROUP_MODIFY_GROUP_BULLETIN_RSP";
                break;
            case 5:
                eventName = "EVENT_PUBGROUP_MODIFY_GROUP_PERMIT_RSP";
                break;
            case 7:
                eventName = "EVENT_PUBGROUP_DISMISS_GROUP_RSP";
                break;
            case 9:
                eventName = "EVENT_PUBGROUP_TRANSFER_OWNER_RSP";
                break;
            case 10:
                eventName = "EVENT_PUBGROUP_INVITE_MEMBER_RSP";
                break;
            case 11:
                eventName = "EVENT_PUBGROUP_ACCEPT_INVITATION_RSP";
                break;
            case 12:
                eventName = "EVENT_PUBGROUP_REJECT_INVITATION_RSP";
                break;
            case 13:
                eventName = "EVENT_PUBGROUP_JOIN_GROUP_RSP";
                break;
            case 14:
                eventName = "EVENT_PUBGROUP_ACCEPT_JOIN_REQ_RSP";
                break;
            case 15:
                eventName = "EVENT_PUBGROUP_REJECT_JOIN_REQ_RSP";
                break;
            case 16:
                eventName = "EVENT_PUBGROUP_DELETE_MEMBER_RSP";
                break;
            case 17:
                eventName = "EVENT_PUBGROUP_EXIT_GROUP_RSP";
                break;
            case 18:
                eventName = "EVENT_PUBGROUP_MODIFY_MY_DISPLAY_NAME_RSP";
                break;
            default:
                SciLog.e("SA_PUBGROUP", "getEventName unknow cmdType:" + cmdType);
                eventName = null;
                break;
        }

        Intent intent = new Intent(eventName);
        intent.putExtra("PARAM_PUBGROUP_GROUP_ID", groupId);
        intent.putExtra("PARAM_PUBGROUP_RESULT_CODE", resultCode);
        intent.putExtra("PARAM_PUBGROUP_COOKIE", cookie);
        // The caller decides whether the member URI from tag 221 belongs in this event.
        if (withMemberUri)
        {
            intent.putExtra("PARAM_PUBGROUP_MEMBER_URI", memberUri);
            SciLog.i("SA_PUBGROUP", "procCommonOperateEvent memberUri:" + memberUri);
        }
        // A single space is treated like an absent name and is not passed on.
        if (memberDisplayName != null && !" ".equals(memberDisplayName))
        {
            intent.putExtra("PARAM_PUBGROUP_MEMBER_DISPLAY_NAME", memberDisplayName);
            SciLog.i("SA_PUBGROUP", "procCommonOperateEvent memberDisplayName:" + memberDisplayName);
        }
        // This uses the same key as the member URI above, so for command 18 the user's URI from
        // tag 215 replaces any memberUri already put.
        if (!"".equals(userUri))
        {
            intent.putExtra("PARAM_PUBGROUP_MEMBER_URI", userUri);
            SciLog.i("SA_PUBGROUP", "procCommonOperateEvent userUri:" + userUri);
        }
        LocalBroadcastManager.getInstance(PubGroupApi.context).sendBroadcast(intent);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sent " + eventName + " broadcast");
        return 0;
    }

    public static void initialize(final Context context)
    {
        // This is stored first because both event handlers broadcast through this context.
        PubGroupApi.context = context;

        SciGroupCb.setGroupCallBack(PubGroupApi.groupCallBack);

        PubGroupDatabaseHelper helper = PubGroupDatabaseHelper.getInstance(context,
                SciSys.encryptData(LoginApi.getCurrentUserId() + "_PubGroupDatabase") + ".db");
        PubGroupDao.init(helper);
        PubGroupMappingDao.init(helper);

        // The receiver reopens the database whenever the login status becomes 1, replacing the
        // helper bound here.
        LocalBroadcastManager.getInstance(context).registerReceiver(PubGroupApi.statusReceiver, new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));

        // A failed initial call is only logged; initialize still returns normally, with the
        // database and receivers already set up.
        int result = SciGroup.initial();
        if (0 != result)
        {
            SciLog.e("SA_PUBGROUP", "SciGroup.initial failed");
        }
    }

    protected static final Context getContext()
    {
        return PubGroupApi.context;
    }

    /**
     * The minorType argument is not used: Integer.MAX_VALUE is always passed to SciGroup, matching
     * the constant written in the log text. The method returns 0 whatever setCfgValue reports.
     */
    public static int setConfig(int majorType, int minorType, String configValue)
    {
        SciLog.i("SA_PUBGROUP", "setConfig majorType:" + majorType + " minorType:2147483647 configValue" + configValue);

        // For majorType 5, any non-null value other than "0" turns displayNameEnabled on. Nothing
        // here turns it off again, so a later "0" leaves it set.
        if (5 == majorType
                && null != configValue && !"0".equals(configValue))
        {
            PubGroupDatabaseHelper.displayNameEnabled = true;
        }

        SciGroup.setCfgValue(majorType, Integer.MAX_VALUE, configValue);

        return 0;
    }

    /**
     * Reads only the local database and returns null when the group is not stored there. The
     * logging is skipped in that case.
     */
    public static PublicGroup queryGroupInfo(String groupId)
    {
        SciLog.i("SA_PUBGROUP", "queryGroupInfo : groupId:" + groupId);

        PublicGroup group = PubGroupDao.getGroupInfo(groupId);

        if (group != null)
        {
            SciLog.i("SA_PUBGROUP", "---------group begin----------------------");
            SciLog.i("SA_PUBGROUP", "groupId:" + group.getGroupId());
            SciLog.i("SA_PUBGROUP", "number:" + group.getOwnerUri());
            SciLog.i("SA_PUBGROUP", "name:" + group.getGroupName());
            SciLog.i("SA_PUBGROUP", "eTag:" + group.getInviteInfo());
            SciLog.i("SA_PUBGROUP", "Description:" + group.getBulletin());
            SciLog.i("SA_PUBGROUP", "Bulletin:" + group.getDescription());
            SciLog.i("SA_PUBGROUP", "---------group end-------------------");
        }

        return group;
    }

    /**
     * Returns a raw list of GroupInfo built from the local database. It returns null, not an empty
     * list, when buffer creation fails or no group is stored.
     */
    public static List getGroupList()
    {
        List groupList = null;
        long zBufId = SciXBuffer.XBufCreate("getGroupList");
        if (0 == zBufId)
        {
            SciLog.e("SA_PUBGROUP", "getGroupList : zBufId is null!");
        }
        else
        {
            List<PublicGroup> list = PubGroupDao.getAllGroups();
            SciLog.i("SA_PUBGROUP", "getGroupList : group count:" + list.size());
            // Each group adds five strings under tags 205, 202, 206, 203 and 204, so the buffer
            // carries the known groups to SciGroup. For example, two stored groups give ten
            // strings, plus a count of 2 under tag 201 if a fetch is due.
            if (list.size() > 0)
            {
                groupList = new ArrayList();

                for (int i = 0; i < list.size(); ++i)
                {
                    SciXBuffer.XBufAddStr(zBufId, 205, list.get(i).getGroupId());
                    SciXBuffer.XBufAddStr(zBufId, 202, list.get(i).getInviteCode());
                    SciXBuffer.XBufAddStr(zBufId, 206, list.get(i).getGroupName());
                    SciXBuffer.XBufAddStr(zBufId, 203, list.get(i).getInviteInfo());
                    SciXBuffer.XBufAddStr(zBufId, 204, list.get(i).getOwnerUri());

                    SciLog.i("SA_PUBGROUP", "---------getGroupList group index:" + i + "----------------------");
                    SciLog.i("SA_PUBGROUP", "groupId:" + list.get(i).getGroupId());
                    SciLog.i("SA_PUBGROUP", "number:" + list.get(i).getOwnerUri());
                    SciLog.i("SA_PUBGROUP", "name:" + list.get(i).getGroupName());
                    SciLog.i("SA_PUBGROUP", "eTag:" + list.get(i).getInviteInfo());
                    SciLog.i("SA_PUBGROUP", "Description:" + list.get(i).getDescription());
                    SciLog.i("SA_PUBGROUP", "Bulletin:" + list.get(i).getBulletin());
                    SciLog.i("SA_PUBGROUP", "groupUrl:" + list.get(i).getInviteCode());
                    SciLog.i("SA_PUBGROUP", "---------getGroupList group index:" + i + " end-------------------");

                    GroupInfo groupInfo = new GroupInfo();
                    groupInfo.setGroupId(list.get(i).getGroupId());
                    groupInfo.setName(list.get(i).getGroupName());
                    groupInfo.setNumber(list.get(i).getOwnerUri());
                    groupInfo.setDescription(list.get(i).getDescription());
                    groupInfo.setBulletin(list.get(i).getBulletin());

                    groupList.add(groupInfo);
                }

            }

            // The fetch runs once per reset of groupListReady; further calls only read the
            // database until GroupStatusReceiver clears the flag again.
            if (!groupListReady)
            {
                SciXBuffer.XBufAddInt(zBufId, 201, list.size());
                SciGroup.getGroupList(0, zBufId);

                groupListReady = true;
            }
            // The buffer is deleted whether or not it was sent.
            SciXBuffer.XBufDelete(zBufId);
        }

        return groupList;
    }

    /**
     * keyType chooses the two extra codes passed to searchGrp: 0 gives (0, 0), 1 gives (1, 1) and
     * 2 gives (0, 2). Any other keyType is logged and returns 1 without a native call.
     */
    public static int searchGroup(int isNext, int maxCount, int keyType, String key, long seq)
    {
        SciLog.i("SA_PUBGROUP", "searchGroup startPage:" + isNext + "pageSize" + maxCount + " searchType:" + keyType + " value:" + key);
        int ret = 1;
        switch (keyType)
        {
            case 0:
                ret = SciGroup.searchGrp(isNext, maxCount, 0, key, 0, seq);
                break;
            case 1:
                ret = SciGroup.searchGrp(isNext, maxCount, 1, key, 1, seq);
                break;
            case 2:
                ret = SciGroup.searchGrp(isNext, maxCount, 0, key, 2, seq);
                break;
            default:
                SciLog.e("SA_PUBGROUP", "searchGroup invalid searchType:" + keyType);
                break;
        }

        return ret;
    }

    public static int acceptInvitation(String groupId)
    {
        SciLog.i("SA_PUBGROUP", "acceptInvitation groupId:" + groupId);

        int ret = 1;
        if (null == groupId)
        {
            SciLog.e("SA_PUBGROUP", "acceptInvitation groupId is null.");
        }
        else
        {
            // A null URL is passed here, whereas acceptInvitationByUrl passes the caller's URL
            // through the same call.
            ret = SciGroup.acceptAdminInvite(null, groupId, 0);
        }

        return ret;
    }

    public static int rejectInvitation(String groupId)
    {
        SciLog.i("SA_PUBGROUP", "rejectInvitation groupId:" + groupId);

        int ret = 1;
        if (null == groupId)
        {
            SciLog.e("SA_PUBGROUP", "rejectInvitation groupId is null.");
        }
        else
        {
            ret = SciGroup.rejectAdminInvite(null, groupId, 0);
        }

        return ret;
    }

    public static int acceptJoinRequest(String userUri, String groupId)
    {
        SciLog.i("SA_PUBGROUP", "acceptJoinReq groupId:" + groupId + " uri" + userUri);

        int ret = 1;
        // groupId is checked before userUri, so when both are null only the groupId error is
        // logged. Either missing value returns 1.
        if (null == groupId)
        {
            SciLog.e("SA_PUBGROUP", "acceptJoinReq groupId is null.");
        }
        else if (null == userUri)
        {
            SciLog.e("SA_PUBGROUP", "acceptJoinReq uri is null.");
        }
        else
        {
            ret = SciGroup.acceptJoinRequest(null, groupId, userUri, 0);
        }

        return ret;
    }

    public static int rejectJoinRequest(String userUri, String groupId)
    {
        SciLog.i("SA_PUBGROUP", "rejectJoinReq groupId:" + groupId + " uri" + userUri);

        int ret = 1;
        // The same checks and order apply here as in acceptJoinRequest.
        if (null == groupId)
        {
            SciLog.e("SA_PUBGROUP", "rejectJoinReq groupId is null.");
        }
        else if (null == userUri)
        {
            SciLog.e("SA_PUBGROUP", "rejectJoinReq uri is null.");
        }
        else
        {
            ret = SciGroup.rejectJoinRequest(null, groupId, userUri, 0);
        }

        return ret;
    }

    public static int acceptInvitationByUrl(String groupId, String groupUrl)
    {
        SciLog.i("SA_PUBGROUP", "acceptInvitation groupId:" + groupId + " groupUrl:" + groupUrl);

        int ret = 1;
        // Both arguments are required; a null in either returns 1 without calling SciGroup.
        if (null == groupId)
        {
            SciLog.e("SA_PUBGROUP", "acceptInvitation groupId is null.");
        }
        else if (null == groupUrl)
        {
            SciLog.e("SA_PUBGROUP", "acceptInvitation groupUrl is null.");
        }
        else
        {
            ret = SciGroup.acceptAdminInvite(groupUrl, groupId, 0);
        }

        return ret;
    }

    public static int dismissGroup(String groupId)
    {
        SciLog.i("SA_PUBGROUP", "dismiss");

        int ret = 1;
        long bufId = 0;

        if (null == groupId)
        {
            SciLog.e("SA_PUBGROUP", "dismiss groupId is null.");
        }
        else
        {
            // The group must be stored locally, because dismissal addresses it by its URL. An
            // unknown groupId returns 1.
            String groupUrl = PubGroupDao.getGroupUrl(groupId);
            if (null == groupUrl)
            {
                SciLog.e("SA_PUBGROUP", "dismiss groupUrl is null.");
            }
            else
            {
                // The groupId goes under tag 1 only when the buffer exists; dismissGrp is called
                // even when bufId is 0.
                bufId = SciXBuffer.XBufCreate("dismiss");
                if (0 != bufId)
                {
                    SciXBuffer.XBufAddStr(bufId, 1, groupId);
                }

                SciLog.i("SA_PUBGROUP", "dismiss groupUrl:" + groupUrl);
                ret = SciGroup.dismissGrp(groupUrl, bufId, 0);
            }
        }

        return ret;
    }

    public static int createGroup(String name, String description, String bulletin, int ownerAccept, List groupMemberList)
    {
        SciLog.i("SA_PUBGROUP", "create group with member name:" + name + " description:" + description + " bulletin:" + bulletin + " permitType:" + ownerAccept);

        int ret = 1;

        // Only the name is required. Description and bulletin are passed to SciGroup as given,
        // including null.
        if (null == name)
        {
            SciLog.e("SA_PUBGROUP", "create group with member name is null.");

        }
        else
        {
            // The buffer is passed to createGroup even when the member list is null or empty, in
            // which case it holds no member fields.
            long bufId = SciXBuffer.XBufCreate("Group");
            // Each list element must be a TextPair, or the cast throws ClassCastException.
            // Members are added as pairs, number (3348) then name (3340), followed by the count
            // under 3357.
            if (null != groupMemberList && groupMemberList.size() > 0)
            {
                for (int i = 0; i < groupMemberList.size(); i++)
                {
                    String number;
                    number = ((TextPair) groupMemberList.get(i)).getSecondText();
                    // An empty or null number is replaced by a single space, so every member still
                    // adds a full pair. For example, members ("A", "123") and ("B", "") add 3348
                    // "123", 3340 "A", 3348 " ", 3340 "B", then 3357 with the value 2.
                    if (TextUtils.isEmpty(number))
                    {
                        number = " ";
                    }
                    SciXBuffer.XBufAddStr(bufId, 3348, number);
                    SciXBuffer.XBufAddStr(bufId, 3340, ((TextPair) groupMemberList.get(i)).getFirstText());
                }
                SciXBuffer.XBufAddInt(bufId, 3357, groupMemberList.size());
            }

            // The fifth argument is passed as 0. The return value is SciGroup's code, and the
            // outcome arrives later through procCreateGroupEvent's broadcast.
            ret = SciGroup.createGroup(name, description, bulletin, ownerAccept, 0, bufId);
        }
        return ret;
    }
}
