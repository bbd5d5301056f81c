package com.huawei.xs.component.group.pubgroup2;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.message.ConversationInfo;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.meeting.Attendee;
import com.huawei.rcs.pubgroup.EntryInfo;
import com.huawei.rcs.pubgroup.GroupInfo;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ThreadPoolUtil;
import com.huawei.xs.component.base.itf.messaging.NotificationInfo;
import com.huawei.xs.component.base.itf.messaging.NotificationService;
import com.huawei.xs.component.base.itf.messaging.Notifier;
import com.huawei.xs.component.base.service.ContactInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for public groups. A member entry with status 0 is counted as active throughout
 * this class.
 */
public class PubGroupHelper {

    private static final String TAG = PubGroupHelper.class.getSimpleName();

    public static GroupConversation chatManager = null;

    public static ConversationInfo groupManager = null;

    public static boolean groupListLoaded = false;

    public static boolean groupListRefreshing = false;

    public static boolean groupChanged = false;

    public static boolean groupSyncPending = false;

    public static ArrayList cachedList = new ArrayList();

    private static Handler workerHandler;

    /**
     * Same as the full overload, with the notification type left null.
     */
    public static void showGroupNotification(Context context, String tickerText, String from, String email,
            String conId, int resId, boolean needShowWhenClick, String sessionId, String groupNum) {
        showGroupNotification(context, tickerText, from, email, conId, resId, needShowWhenClick, sessionId, groupNum,
                null);
    }

    /**
     * Show a notify with the input information when a new group message arrives.
     * 
     * @param context current context
     */
    public static void showGroupNotification(Context context, String tickerText, String from, String email,
            String conId, int resId, boolean needShowWhenClick, String sessionId, String groupNum, String type) {
        // The notification is stamped with the time of this call, not the time the message was
        // sent.
        long when = System.currentTimeMillis();
        NotificationInfo info = new NotificationInfo();
        Notifier notifier = new NotificationService(context);
        info.setTimestamp(when);
        info.setMessageId(tickerText);
        info.setRecipient(from);
        info.setGroupId(email);
        info.setExtra(sessionId);
        info.setRead(needShowWhenClick);
        info.setSender(context.getString(resId));
        info.setCount(ComponentResourceIds.str_notification_groups_notification_001_003);
        String content = context.getString(ComponentResourceIds.str_notification_groups_notification_001_003);
        info.setContent(content);
        info.setTitle(NotificationInfo.TYPE_GROUP);
        info.setAvatarUrl(conId);
        info.setEmail(UportalApi.getUserAccount());
        info.setBody(groupNum);
        info.setType(type);
        notifier.postNotification(context, info);
    }

    /**
     * get the Uris of members from a list of contacts
     * 
     * @param members the contact list
     * @return String list ,ArrayList<String>, or null if the input is null or empty
     */
    public static ArrayList getMemberUris(ArrayList members) {
        // Null or empty input gives null. Input whose members all lack a URI gives an empty list
        // instead.
        if (members == null || members.isEmpty()) {
            return null;
        }
        ArrayList rst = new ArrayList();
        for (Contact member : (ArrayList<Contact>) members) {
            if (member == null || TextUtils.isEmpty(member.getUri())) {
                continue;
            }
            String uri = member.getUri();
            // Every occurrence of "sip:" is removed, e.g. "sip:1234@host" becomes "1234@host".
            String number = (TextUtils.isEmpty(uri)) ? null : uri.replace("sip:", "");
            if (!TextUtils.isEmpty(number)) {
                rst.add(number);
            }

        }
        return rst;
    }

    /**
     * Get the list of contactInfo corresponding to the input memberInfo list.
     * 
     * @param memberInfoList Member info list.
     * @return The list of contactInfo.
     */
    public static ArrayList toContactInfoList(ArrayList memberInfoList) {
        if (memberInfoList == null) {
            LogHelper.logError(TAG, "The input memberInfoList is null!");
            return null;
        }
        ArrayList contactInfoList = new ArrayList();
        final int memberCount = memberInfoList.size();
        EntryInfo memberInfo;
        for (int i = 0; i < memberCount; i++) {
            memberInfo = (EntryInfo) memberInfoList.get(i);
            contactInfoList.add(EabApi.getContact(memberInfo.getLabel()));
        }
        return contactInfoList;
    }

    /**
     * Every element must be a GroupMember. Null entries, unlabeled entries and entries with a
     * non-zero status are skipped. Returns null for null input.
     */
    public static ArrayList getMemberDisplayNames(ArrayList memberInfoList) {
        if (memberInfoList == null) {
            LogHelper.logError(TAG, "The input memberInfoList is null!");
            return null;
        }
        ArrayList displayNameList = new ArrayList();
        final int memberCount = memberInfoList.size();
        GroupMember memberInfo;
        for (int i = 0; i < memberCount; i++) {
            memberInfo = (GroupMember) memberInfoList.get(i);
            if (memberInfo == null || memberInfo.getLabel() == null || memberInfo.getStatus() != 0) {
                continue;
            }
            displayNameList.add(ContactInfoUtil.extractUserPart(memberInfo.getLabel()));
        }
        return displayNameList;
    }

    /**
     * Check the input group type if it is valid.
     * 
     * @param groupType long type
     * @return true if the group type is one of the types 1 to 8.
     */
    public static boolean isValidGroupType(long groupType) {
        // Only the values 1 to 8 inclusive pass. 0, negatives and anything above 8 are rejected.
        return ((1L == groupType) || (2L == groupType)
                || (3L == groupType) || (4L == groupType)
                || (5L == groupType)
                || (6L == groupType)
                || (7L == groupType) || (8L == groupType));
    }

    /**
     * Return true if the current user is the owner of the input public group.
     * 
     * @param pubGroup public group.
     * @return return true if current user is the owner of the public group
     */
    public static boolean isCurrentUserOwner(PublicGroup pubGroup) {
        // The result is true when any enabled entry's label equals the current account in URI
        // form. A disabled match does not count.
        if (pubGroup != null) {
            String userUri = NumberUtils.toUri(UportalApi.getUserAccount());
            for (EntryInfo entryInfo : (List<EntryInfo>) pubGroup.getMembers()) {
                if (entryInfo.getLabel() != null && entryInfo.getLabel().equals(userUri) && entryInfo.isEnabled()) {
                    return true;
                }
            }
        } else {
            LogHelper.logError(TAG, "pubGroup is null!");
        }
        return false;
    }

    /**
     * Get count of the valid members of a group which it`s Id is this.It designates -1 as an
     * illegal return if the input groupId is null !
     * 
     * @param groupId The input groupId whose valid members could be counted.
     * @return the valid members count of this group.
     */
    public static int countMembersById(String groupId) {
        // -1 only ever signals a null id. An unknown group yields an empty visible list and a
        // count of 0.
        if (groupId == null) {
            LogHelper.logError(TAG, "The input group id is null!");
            return -1;
        }
        List members = getVisibleMembers(PubGroupApi.queryGroupInfo(groupId));
        int membersCount = 0;

        if (members != null) {
            // The status filter is reapplied because an owner's visible list also holds inactive
            // entries.
            for (EntryInfo info : (List<EntryInfo>) members) {
                membersCount = (info.getStatus() == 0) ? membersCount + 1 : membersCount;
            }
        }
        return membersCount;
    }

    /**
     * Get count of the valid members of the input <code>memberInfoList</code>.
     * 
     * @param memberInfos The list of member to be counted.
     * @return The count of the active member list.
     */
    public static int countActiveMembers(ArrayList memberInfos) {
        int membersCount = 0;
        if (memberInfos != null) {
            for (EntryInfo info : (ArrayList<EntryInfo>) memberInfos) {
                membersCount = (info.getStatus() == 0) ? membersCount + 1 : membersCount;
            }
        }
        return membersCount;
    }

    /**
     * Notice: This method is only for get count of the list of {@link GroupMember}.
     * 
     * @param members The list of group members to be counted.
     * @return The count of the active members.
     */
    public static int countActiveMemberInfos(ArrayList members) {
        // Every element must be a GroupMember, not a plain EntryInfo, or the cast in the loop
        // fails.
        int membersCount = 0;
        if (members != null) {
            for (GroupMember info : (ArrayList<GroupMember>) members) {
                membersCount = (info.getStatus() == 0) ? membersCount + 1 : membersCount;
            }
        }
        return membersCount;
    }

    /**
     * Get the id of the special group defined by number.
     * 
     * @param number The special group`s number.
     * @return The id of the special group defined by the input number.
     */
    public static String getSpecialGroupName(String number) {
        // The first group whose number matches wins, and its id is returned, not its name. Null
        // means no group matched.
        List list = getPubGroupList();
        int count = list.size();
        for (int i = 0; i < count; i++) {
            if (((GroupInfo) list.get(i)).getNumber().equals(number)) {
                return ((GroupInfo) list.get(i)).getGroupId();
            }
        }
        LogHelper.logError(TAG, "Do not find special group!");
        return null;
    }

    /**
     * Get the visible members of specific group.
     * 
     * @param pubGroup The public group.
     * @return The list of visible members, an empty list if the input <code>pubGroup</code> is null.
     */
    public static List getVisibleMembers(PublicGroup pubGroup) {
        List rst = new ArrayList();
        if (pubGroup == null) {
            LogHelper.logError(TAG, "The input pubGroup is null!");
            return rst;
        }

        List members = pubGroup.getMembers();
        // Ownership is checked once, before the loop, so every entry is filtered by the same rule.
        boolean isOwner = isCurrentUserOwner(pubGroup);
        final int membersCount = members.size();

        for (int i = 0; i < membersCount; ++i) {
            // Entries without a label are dropped for everyone, owners included.
            if (((EntryInfo) members.get(i)).getLabel() == null) {
                continue;
            }
            // Owners see every labeled entry whatever its status. Other users see only entries
            // with status 0.
            if (isOwner) {
                rst.add(members.get(i));
            } else {
                if (((EntryInfo) members.get(i)).getStatus() == 0) {
                    rst.add(members.get(i));
                }
            }
        }
        return rst;
    }

    /**
     * Get the active members of a specific group.
     * 
     * @param pubGroup The public group.
     * @return The list of active members, an empty list if the input <code>pubGroup</code> is null.
     */
    public static List getActiveMembers(PublicGroup pubGroup) {
        // getVisibleMembers always returns a list, which is empty for a null group.
        ArrayList members = (ArrayList) getVisibleMembers(pubGroup);
        List rst = new ArrayList();
        if (members == null) {
            LogHelper.logError(TAG, "The input pubGroup is null!");
            return rst;
        }
        // Filtering visible members by status 0 gives the same result for owners and non-owners.
        for (EntryInfo member : (ArrayList<EntryInfo>) members) {
            if (member.getStatus() == 0) {
                rst.add(member);
            }
        }
        return rst;
    }

    public static List toAttendeeList(ArrayList memberInfoList) {
        if (memberInfoList == null) {
            return null;
        }
        List ret = new ArrayList();

        for (EntryInfo member : (ArrayList<EntryInfo>) memberInfoList) {

            if ((member == null) || (member.getLabel() == null) || (LoginApi.getLastUserId() == null)) {
                continue;
            }
            // The current user is left out: the label equals the last login id as a URI, in any case.
            if (member.getLabel().equalsIgnoreCase(NumberUtils.toUri(LoginApi.getLastUserId()))) {
                continue;
            }

            Contact contact = EabApi.getContact(member.getLabel());
            if (contact == null) {
                LogHelper.logError(TAG, "EabApi.getContactInfo(member.getUri() eab = null!! uri = " + member.getLabel());
                continue;
            }
            String displayName = contact.getName();
            LogHelper.logError(TAG, "parseMemberInfoList2AttendeeList>>>>> name = " + displayName + ", & Uri = " + member.getLabel());
            String uri = member.getLabel();
            // The attendee keeps the full label as its URI and gets the label without "sip:" as
            // its number.
            if (!TextUtils.isEmpty(uri) && uri.contains("sip:")) {
                uri = uri.replace("sip:", "");
            }
            // The last argument is always 0 for every attendee built here.
            Attendee attendee = new Attendee(displayName, member.getLabel(), null, null, null, null, uri, 0);
            ret.add(attendee);
        }

        return ret;
    }

    /**
     * Get the list of the public groups obtained from the grouplist service.
     * 
     * @return The public group list.
     */
    public static List getPubGroupList() {
        // The result is never null. Null entries and entries with a null or empty group id are
        // dropped.
        List groups = PubGroupApi.getGroupList();
        List list = new ArrayList();
        if (null != groups) {
            for (GroupInfo info : (List<GroupInfo>) groups) {
                if (null == info || (null == info.getGroupId())
                        || TextUtils.isEmpty(info.getGroupId())) {
                    continue;
                }
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Get the name of a group whose id is the input <code>groupId</code>.
     * 
     * @param groupId The group id.
     * @return The group name.
     */
    public static String getGroupNameById(String groupId) {
        // Null is returned for an empty id, an unknown group, or any exception thrown by the
        // query.
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        String conName = null;
        try {
            PublicGroup pubGroup = PubGroupApi.queryGroupInfo(groupId);
            if (pubGroup != null) {
                conName = pubGroup.getGroupName();
            }
        } catch (Exception ex) {
            LogHelper.logDebug(TAG, "meeting--->getGroupNameById exception msg" + ex.getMessage());
        }
        return conName;
    }

    /**
     * The worker thread is created on first use and then reused. Queued tasks run one at a time,
     * in order, off the calling thread.
     */
    public static void requestGroupList() {
        LogHelper.logDebug(TAG, "**************PubGroupApi getGroupList()*************");
        if (null == workerHandler) {
            ThreadPoolUtil.getInstance();
            HandlerThread workerThread = new HandlerThread(TextUtils.isEmpty("BIZ_UCGroup") ? "uc" : "BIZ_UCGroup");
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
        }
        // The request is queued and this call returns before the list is fetched.
        workerHandler.post(new GroupListTask());
    }
    
    /**
     * Looper.quit drops messages still queued, so pending group list requests are lost.
     * workerHandler is cleared so that the next request starts a new worker thread.
     */
    public static void quitHandlerThread(){
    	if(workerHandler != null){
    		ThreadPoolUtil.getInstance();
    		Looper looper = workerHandler.getLooper();
    		if(looper!=null){
	        	try {
	        		looper.quit();
				} catch (Exception e) {
	    			LogHelper.logDebug("quitHandlerThread", "quitHandlerThread error.." + e.getMessage());
				}
        	}
    		workerHandler = null;
    	}
    }
}
