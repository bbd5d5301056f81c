/*
 * Receives the result broadcast of a buddy add or delete and only logs it under the owning
 * activity's class name; nothing in the activity is changed.
 */
package com.huawei.unico.modules.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class BuddyOperateReceiver extends BroadcastReceiver
{
    final ACT_UCMain activity;

    BuddyOperateReceiver(ACT_UCMain act)
    {
        super();

        this.activity = act;
    }

    public void onReceive(Context context, Intent intent)
    {
        // Both extras default to 255: a missing status counts as failure, and a missing type
        // reaches the generic success log. The type is read as a long, then narrowed to int.
        long operateStatcode = intent.getLongExtra("operate_statcode", 255L);
        int operateType = (int)intent.getLongExtra("CONTACT_OPERATE_TYPE", 255L);
        if (operateStatcode == 0)
        {
            switch (operateType)
            {
            case 10:
                LogHelper.logDebug(activity.className, "Add buddy success");
                break;

            case 11:
                LogHelper.logDebug(activity.className, "Delete buddy success");
                break;
            default:
                LogHelper.logDebug(activity.className, "operate success");
                break;
            }
        }
        else
        {
            LogHelper.logDebug(activity.className, "buddy operate failed");
        }
    }
}
