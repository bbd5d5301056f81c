/*
 * Handles the reply broadcast that follows accepting a group invitation. It reads the result code,
 * group id and group name from the intent. When PubGroupHelper.isValidGroupType(resultCode) is
 * true, it only logs a network failure. Otherwise, it fills in a missing name from the invite
 * cache that InviteIncomingReceiver writes, and posts a join-failed notification for any non-zero
 * code.
 */
package com.huawei.xs.component.group;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.util.PrefsCache;

final class AcceptInvitationRspReceiver extends BroadcastReceiver
{
    /**
     * 所属GroupAppLifecycle对象的引用
     */
    final GroupAppLifecycle owner;

    /**
     * default construction function.
     * 
     * @param builder GroupAppLifecycle
     */
    AcceptInvitationRspReceiver(GroupAppLifecycle builder)
    {
        super();
        owner = builder;
    }

    /*
     * (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // A missing result extra becomes -1, which is not 0 and so is treated as a failure code
        // below.
        long resultCode = intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", -1);
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        String groupName = intent.getStringExtra("PARAM_PUBGROUP_GROUP_NAME");
        LogHelper.logDebug(
                "APP_Group",
                "acceptInvitionRSP()*********" + "groupId = " + groupId + "   resultCode"
                        + resultCode);

        if (PubGroupHelper.isValidGroupType(resultCode))
        {
            LogHelper.logDebug("APP_Group", "Send accept invition request failed because of poor network!");

        } else
        {
            // The cache is read and cleared only when the broadcast carries no name; if a name
            // arrives in the intent, the cached entry for that group id stays.
            if(null == groupName)
            {
            	groupName = PrefsCache.getPrefs(context, "msg_group_inviteMember").getString(groupId, "");
            	// The entry is removed right after being read, so each cached invite name is used
            	// at most once.
            	PrefsCache.getPrefs(context, "msg_group_inviteMember").remove(groupId);
            }
            // A name that is still empty, such as the "" default on a cache miss, skips both the
            // success log and the failure notification.
            if (!TextUtils.isEmpty(groupName))
            {
                if (0L == resultCode)
                {                    
                    LogHelper.logDebug("APP_Group", "Send accept invition request succeed!");
                } 
                else
                {
                    LogHelper.logError("APP_Group", "Send accept invition request failed! resultCode = " + resultCode);
                    PubGroupHelper.showGroupNotification(context, groupId, groupName, null, null,
                            ComponentResourceIds.str_group_action_join_group_failed_002_016,false, "", null);
                }
            }
        }

    }
}
