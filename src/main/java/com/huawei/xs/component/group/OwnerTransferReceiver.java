/*
 * Handles a change of group owner. It first resolves a display name, and then chooses one of two
 * notifications, depending on whether the new owner is the user who last logged in on this device.
 */
package com.huawei.xs.component.group;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.xs.component.ComponentResourceIds;

final class OwnerTransferReceiver extends BroadcastReceiver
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
    OwnerTransferReceiver(GroupAppLifecycle builder)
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
        String ownerUri = intent.getStringExtra("PARAM_PUBGROUP_OWNER_URI");

        // The name falls back from the intent to PubGroupHelper's lookup by id, and then to "", so
        // a notification always has a non-null name.
        if(null == groupName)
        {
        	groupName = PubGroupHelper.getGroupNameById(groupId);
        }
        if(null == groupName)
        {
        	groupName = "";
        }

        // Compares the last logged-in user id with the account EabApi holds for ownerUri. EabApi
        // must return a contact with an account for this to run.
        if (LoginApi.getLastUserId().equals(EabApi.getContact(ownerUri).getAccount()))
        {
            // The new owner is the current user, so the "set me as admin" text is shown without a
            // sender.
            PubGroupHelper.showGroupNotification(context, groupId, groupName, "", null,
                    ComponentResourceIds.str_notification_set_me_as_group_admin_002_007, false, "", null);
        } 
        else
        {
        	// Another member became owner, and their URI is passed so the notification can name
        	// them.
        	PubGroupHelper.showGroupNotification(context, groupId, groupName, "", ownerUri,
        			ComponentResourceIds.str_notification_set_as_group_admin_002_007, false, "", null);
        }
    }
}
