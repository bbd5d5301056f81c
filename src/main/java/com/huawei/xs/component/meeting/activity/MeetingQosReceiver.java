/*
 * Treats any broadcast it receives as a QoS report and calls onQosReported. The intent's action
 * and extras are never read.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MeetingQosReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;
    
    MeetingQosReceiver(final ACT_UCMeetingBase base)
    {
        this.base = base;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        this.base.onQosReported();
    }
}
