/*
 * Posts a "member left" notification for each member-leave broadcast. It passes the group id,
 * group name and the leaving member's URI from the intent unchanged, with no null checks and an
 * empty detail string.
 */
package com.huawei.xs.component.group;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.xs.component.ComponentResourceIds;

final class MemberLeaveReceiver extends BroadcastReceiver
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
    MemberLeaveReceiver(GroupAppLifecycle builder)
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
        String memberUri = intent.getStringExtra("PARAM_PUBGROUP_MEMBER_URI");

        // The member URI goes in the sender position, so the notification names the member who
        // left.
        PubGroupHelper.showGroupNotification(context, groupUri, groupName, "", memberUri,
                ComponentResourceIds.str_notification_member_leave_group_002_024, false, "", null);

    }

}
