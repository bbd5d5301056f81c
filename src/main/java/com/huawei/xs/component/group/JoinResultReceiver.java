/*
 * Reports the answer to this user's own request to join a group. Group details are queried from
 * PubGroupApi for every broadcast before the result is examined. The opinion code then selects the
 * outcome: 0 is logged as an unknown business number, 1 and 2 post "agreed" and "declined"
 * notifications, and anything else, including the -1 default, is logged as a timeout.
 */
package com.huawei.xs.component.group;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.xs.component.ComponentResourceIds;

/**
 * <p>
 * Title: 第三方入群结果
 * </p>
 * <p>
 * Description: 入群申请处理结果通知
 * </p>
 * 
 */
final class JoinResultReceiver extends BroadcastReceiver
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
    JoinResultReceiver(GroupAppLifecycle builder)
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

        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        String groupName = intent.getStringExtra("PARAM_PUBGROUP_GROUP_NAME");
        int result = intent.getIntExtra("PARAM_PUBGROUP_OPINION", -1);
        // The query runs before the switch, even for results that only log; it must return a group
        // object, because its fields are read on the next lines.
        PublicGroup publicGroup = PubGroupApi.queryGroupInfo(groupId);
        // The group's avatar URL is what this receiver passes in the sender position of both
        // notifications.
        String senderUri = publicGroup.getAvatarUrl();
        // A name missing from the intent is taken from the queried group.
        if (null == groupName)
        {
            groupName = publicGroup.getGroupName();
        }
        
        LogHelper.logDebug("APP_Group", "EVENT_PUBGROUP_JOIN_RESULT" + " groupId = " + groupId
                + " groupName = " + groupName + " ,senderUri = " + senderUri);           
        switch (result)
        {
        case 0:
            LogHelper.logDebug("APP_Group","User's business number does not exist!");
            break;
        case 1:
            // Same PubGroupHelper as the import, written out in full; the notifications for codes
            // 1 and 2 differ only in the string resource.
            com.huawei.xs.component.group.pubgroup2.PubGroupHelper.showGroupNotification(context, groupId, groupName, null,
                    senderUri, ComponentResourceIds.str_notification_agree_me_to_join_group_002_025, false, "", null);
            break;
        case 2:
            com.huawei.xs.component.group.pubgroup2.PubGroupHelper.showGroupNotification(context,groupId, groupName, null,
                    senderUri, ComponentResourceIds.str_notification_decline_me_to_join_group_002_026, false, "", null);
            break;
        default:
        	LogHelper.logDebug("APP_Group","Request timed out!");
            break;
        }        
    }
}
