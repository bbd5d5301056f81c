/*
 * Handles the keep-alive broadcast: calls SciSys.keepAlive, then arms the next alarm one interval
 * ahead, so the one-shot alarms form a chain until stopKeepAlive cancels it.
 */
package com.huawei.rcs.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciSys;

final class KeepAliveReceiver 
	extends BroadcastReceiver
{
    @Override
    public final void onReceive(Context paramContext, Intent paramIntent)
    {
        SciLog.d(RcsConfig.TAG, "KeepAliveBrdReceiver keepAlive.");
        SciSys.keepAlive();
        KeepAliveManager.scheduleAlarm(paramContext, SystemClock.elapsedRealtime(), KeepAliveManager.keepAliveIntervalMs, true);
    }
}
