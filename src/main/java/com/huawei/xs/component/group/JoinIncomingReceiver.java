/*
 * Handles another user's request to join a group. It reads the group id, name, detail text,
 * applicant URI and group URL, and posts an approval notification. That notification is passed
 * true and the type string "2", where InviteIncomingReceiver passes true and "1" for invitations.
 */
package com.huawei.xs.component.group;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.xs.component.ComponentResourceIds;

/**
 * <p>
 * Title: 接收申请入群信息
 * </p>
 * <p>
 * Description: 入群审批消息通知广播
 * </p>
 * 
 */
final class JoinIncomingReceiver extends BroadcastReceiver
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
    JoinIncomingReceiver(GroupAppLifecycle builder)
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
        String groupUri = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        String groupName = intent.getStringExtra("PARAM_PUBGROUP_GROUP_NAME");
        String opinion = intent.getStringExtra("PARAM_PUBGROUP_DETAIL_INFO");
        // The applicant's member URI is read into ownerUri and passed in the sender position of
        // the notification.
        String ownerUri = intent.getStringExtra("PARAM_PUBGROUP_MEMBER_URI");
        String groupUrl = intent.getStringExtra("PARAM_PUBGROUP_GROUP_URL");

        PubGroupHelper.showGroupNotification(context, groupUri, groupName, opinion, ownerUri,
                ComponentResourceIds.str_notification_apply_join_group_002_002, true, "2", groupUrl);

    }
}
