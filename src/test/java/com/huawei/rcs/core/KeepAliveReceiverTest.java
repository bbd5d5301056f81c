/*
 * Checks that KeepAliveReceiver, on the package's KEEPALIVE action, schedules the next alarm
 * through AlarmManager one keep-alive interval later, carrying the same action.
 */
package com.huawei.rcs.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeepAliveReceiverTest
{
    @Test
    public void keepAliveRearmsTheAlarmOneIntervalLater()
    {
        Application app = RuntimeEnvironment.getApplication();
        // The interval is in seconds: 300 here means a trigger 300000 ms later.
        KeepAliveManager.setKeepAliveInterval(300);

        new KeepAliveReceiver().onReceive(app, new Intent(app.getPackageName() + ".KEEPALIVE"));

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        // Robolectric's clock does not move between the receive and this check, so the trigger
        // equals now plus the interval.
        assertEquals(SystemClock.elapsedRealtime() + 300000L, alarm.getTriggerAtMs());
        // The re-armed intent carries the same action, so the next alarm reaches this receiver
        // again.
        assertEquals(app.getPackageName() + ".KEEPALIVE",
                shadowOf(alarm.operation).getSavedIntent().getAction());
    }
}
