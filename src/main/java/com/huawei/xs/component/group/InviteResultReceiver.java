/*
 * Reports how an invited member answered an invitation sent from this client. The
 * PARAM_PUBGROUP_OPINION extra selects the outcome: 0 logs that the business number does not
 * exist, 1 posts an "agreed to join" notification, 2 posts a "declined to join" notification, and
 * any other value, including the -1 default for a missing extra, is logged as a timeout.
 */
package com.huawei.xs.component.group;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;

/**
 * <p>
 * Title: 邀请成员处理结果通知
 * </p>
 * <p>
 * Description: 入群邀请处理结果通知
 * </p>
 * 
 */
final class InviteResultReceiver extends BroadcastReceiver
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
    InviteResultReceiver(GroupAppLifecycle builder)
    {
        super();
        owner = builder;
    }

    /**
     * @param context Context
     * @param intent Intent
     * @see android.content.BroadcastReceiver#onReceive(Context, Intent)
     */
    @Override
    public final void onReceive(Context context, Intent intent)
    {

        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        String groupName = intent.getStringExtra("PARAM_PUBGROUP_GROUP_NAME");
        // The answering member's URI is passed as the sender of the notification.
        String senderUri = intent.getStringExtra("PARAM_PUBGROUP_MEMBER_URI");

        int result = intent.getIntExtra("PARAM_PUBGROUP_OPINION", -1);

        // Only codes 1 and 2 produce a notification; 0 and all other values are only logged.
        switch (result)
        {
        case 0:
        	LogHelper.logDebug("APP_Group","User's business number does not exist!");
            break;
        case 1:
            PubGroupHelper.showGroupNotification(context, groupId, groupName, null, senderUri,
                    ComponentResourceIds.str_notification_agree_to_join_group_002_021, false, "", null);
            break;
        case 2:
            PubGroupHelper.showGroupNotification(context, groupId, groupName, null, senderUri,
                    ComponentResourceIds.str_notification_decline_to_join_group_002_022, false, "", null);
            break;
        default:
        	LogHelper.logDebug("APP_Group","Request timed out!");
            break;
        }

    }

}
