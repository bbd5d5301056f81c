/*
 * Passes each received intent unchanged to the meeting base's onIntentReceived, which does all the
 * handling. The receiver keeps no state besides that base.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class IntentForwardReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;

    IntentForwardReceiver(ACT_UCMeetingBase meetingBase)
    {
        base = meetingBase;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        base.onIntentReceived(intent);
    }
}
