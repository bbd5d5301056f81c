/*
 * Acts on IMS connection status broadcasts for the main activity. Every broadcast is logged;
 * status 1 runs the activity's registration handling and then its update check, 2 only logs, 3
 * does nothing, and any other value, including -1 when the extra is missing, sends the reason to
 * the wait dialog.
 */
package com.huawei.unico.modules.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class ImsStatusReceiver extends BroadcastReceiver
{
    final ACT_UCMain activity;

    ImsStatusReceiver(ACT_UCMain act)
    {
        super();
        this.activity = act;
    }

    public void onReceive(Context context, Intent intent)
    {
        int imsNewStatus = intent.getIntExtra("new_status", -1);
        int imsNewStatusReason = intent.getIntExtra("reason", -1);
        LogHelper.logError(activity.className, "imsConnectStatus: newStatus=" + imsNewStatus + "  reason==" + imsNewStatusReason);
        switch (imsNewStatus)
        {
        case 2:
            LogHelper.logDebug(activity.className, "IMS is disconnected.");
            return;
        case 1:
            activity.onImsRegistered();
            activity.checkUpdate();
            return;
        case 3:
            return;
        default:
            activity.updateWaitDialog(imsNewStatusReason);
            return;
        }

    }
}
