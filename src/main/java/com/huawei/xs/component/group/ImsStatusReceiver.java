/*
 * Refreshes the group list when the login status broadcast reports a new status of 1; every other
 * status, including the -1 default for a missing extra, is ignored apart from the debug log.
 */
package com.huawei.xs.component.group;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class ImsStatusReceiver extends BroadcastReceiver
{
    /**
     * 所属GroupAppLifecycle对象的引用
     */
    final GroupAppLifecycle owner;

    /**
     * default construction function.
     * @param builder GroupAppLifecycle
     */
    ImsStatusReceiver(GroupAppLifecycle builder)
    {
        super();
        owner = builder;
    }

    /* (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        int status = intent.getIntExtra("new_status", -1);
        int reason = intent.getIntExtra("reason", -1);
        LogHelper.logDebug("APP_Group","Receive ims connect status change broadcast.");
        switch (status)
        {
        // Status 1 is the only value acted on; it starts PubGroupHelper.requestGroupList, whose
        // worker thread GroupAppLifecycle stops on termination.
        case 1:
        	LogHelper.logDebug("APP_Group","IMS is connected **************PubGroupApi getGroupList()*************");
            PubGroupHelper.requestGroupList();
            break;
        default:
        	break;
        }
    }
}
