/*
 * Posts a "new member joined" notification for each member-enter broadcast. It passes the group
 * id, group name and the new member's URI from the intent unchanged, with no null checks and an
 * empty detail string.
 */
package com.huawei.xs.component.group;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.xs.component.ComponentResourceIds;

final class MemberEnterReceiver extends BroadcastReceiver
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
    MemberEnterReceiver(GroupAppLifecycle builder)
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
        String groupUri = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        String groupName = intent.getStringExtra("PARAM_PUBGROUP_GROUP_NAME");
        String memberUri = intent.getStringExtra("PARAM_PUBGROUP_MEMBER_URI");

        // The member URI goes in the sender position, so the notification names the member who
        // joined.
        PubGroupHelper.showGroupNotification(context, groupUri, groupName, "", memberUri,
                ComponentResourceIds.str_notification_new_member_join_group_002_023, false, "", null);
    }

}
