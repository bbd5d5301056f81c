/*
 * Tells this user they were removed from a group. It logs the event as an error, resolves a
 * display name, and always posts the "removed from group" notification, with an empty detail
 * string and no sender.
 */
package com.huawei.xs.component.group;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;

final class MemberDeletedReceiver extends BroadcastReceiver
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
    MemberDeletedReceiver(GroupAppLifecycle builder)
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
        LogHelper.logError("APP_Group", "group memberDeleted EVENT_PUBGROUP_SELF_DELETED groupId = " + groupUri);
        
        // The name comes first from the intent, then from PubGroupHelper's lookup by id, and
        // finally falls back to "".
        if(null == groupName)
        {
        	groupName = PubGroupHelper.getGroupNameById(groupUri);
        }
        // This second check ensures a non-null name reaches showGroupNotification, even when the
        // group is unknown locally.
        if(null == groupName)
        {
        	groupName = "";
        }
        PubGroupHelper.showGroupNotification(context, groupUri, groupName, "", null,
                ComponentResourceIds.str_notification_decline_me_to_have_left_group_002_027, false, "", null);
    }

}
