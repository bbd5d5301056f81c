/*
 * Drives a repeating keep-alive: startKeepAlive registers KeepAliveReceiver for the package's
 * .KEEPALIVE action and arms a one-shot wakeup alarm, and each delivery re-arms the next through
 * scheduleAlarm. The static receiver doubles as the started flag, so a repeated start or stop does
 * nothing. stopKeepAlive cancels the cached pendingIntent before unregistering.
 */
package com.huawei.rcs.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.huawei.rcs.utils.SysInfo;
import com.huawei.sci.SciLog;

public final class KeepAliveManager
{
    private static PendingIntent pendingIntent;
    private static KeepAliveReceiver receiver;
    /**
     * Interval in milliseconds, 240000 until setKeepAliveInterval changes it; read again on every
     * re-arm.
     */
    static long keepAliveIntervalMs;
    
    static 
    {
        pendingIntent = null;
        keepAliveIntervalMs = 240000L;
    }
    
    public static void setKeepAliveInterval(long keepAliveIterval)
    {
        SciLog.d(RcsConfig.TAG, "resetKeepAlive interval(s):" + keepAliveIterval);
        // Takes seconds: 240 gives 240000 ms, and a running cycle picks it up at its next alarm.
        keepAliveIntervalMs = 1000L * keepAliveIterval;
        SciLog.d(RcsConfig.TAG, "resetKeepAlive KeepAliveInterval(ms):" + keepAliveIntervalMs);
    }
    
    public static void startKeepAlive(Context context)
    {
    	if (null == receiver)
    	{
    		SciLog.d(RcsConfig.TAG, "startKeepAlive interval(ms):" + keepAliveIntervalMs);
    		receiver = new KeepAliveReceiver();
    		IntentFilter intentFilter = new IntentFilter();
    		intentFilter.addAction(context.getPackageName() + ".KEEPALIVE");
    		context.registerReceiver(receiver, intentFilter);
    		// The first alarm fires one interval after start.
    		scheduleAlarm(context, SystemClock.elapsedRealtime() , keepAliveIntervalMs, true);
    	}
    }
    
    public static void stopKeepAlive(Context context)
    {
    	if (receiver != null)
    	{
    		SciLog.d(RcsConfig.TAG, "stopKeepAlive");
    		((AlarmManager)context.getSystemService(Context.ALARM_SERVICE)).cancel(getPendingIntent(context));
    		context.unregisterReceiver(receiver);
    		receiver = null;
    	}
    }
    
    private static PendingIntent getPendingIntent(Context context)
    {
        // Created once and reused, so the cancel in stopKeepAlive matches the alarm set in
        // scheduleAlarm.
        if (null == pendingIntent)
        {
            Intent intent = new Intent();
            intent.setAction(context.getPackageName() + ".KEEPALIVE");
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        }
        return pendingIntent;
    }
    
	static void scheduleAlarm(Context context, long keepAliveIntervalMs, long period, boolean isWakeUpSystem)
    {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = getPendingIntent(context);
        // Cancelling first leaves at most one pending alarm for this intent; the trigger time is
        // the sum of the two arguments on the elapsed-realtime clock.
        alarmManager.cancel(pendingIntent);
        if (SysInfo.isSdkAboveJellyBean())
        {
             alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, keepAliveIntervalMs + period, pendingIntent);
        }
        else
        {
        	alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, keepAliveIntervalMs + period, pendingIntent);
        }
    }
}
