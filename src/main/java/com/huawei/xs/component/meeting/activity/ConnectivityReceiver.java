package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.NetworkHelper;

/**
 * Connectivity changes during a meeting: once no network is left, the meeting screen pauses the
 * meeting (onConnectivityLost hands over to the network-disconnected page).
 */
final class ConnectivityReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;

    ConnectivityReceiver(ACT_UCMeetingBase base)
    {
        this.base = base;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if (!NetworkHelper.isNetworkAvailable(base))
        {
            LogHelper.logDebug(base.tag, "receiver--->connectivity lost, pause meeting");
            base.onConnectivityLost();
        }
    }
}
