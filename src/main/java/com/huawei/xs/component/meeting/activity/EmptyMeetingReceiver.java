/*
 * A broadcast receiver bound to a meeting base whose onReceive does nothing, so any broadcast
 * delivered to it has no effect.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class EmptyMeetingReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;

    EmptyMeetingReceiver(ACT_UCMeetingBase meetingBase)
    {
        base = meetingBase;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
    }
}
