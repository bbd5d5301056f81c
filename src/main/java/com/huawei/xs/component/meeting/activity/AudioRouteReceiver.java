/*
 * Switches the meeting's speaker in response to an audio-route broadcast, then registers the call
 * listener again on the shared meeting base.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class AudioRouteReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;

    AudioRouteReceiver(ACT_UCMeetingBase meetingBase)
    {
        base = meetingBase;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Broadcasts are ignored while the speaker is off. A state of 1 turns the speaker off. Any
        // other value, including the default 0 when the extra is missing, turns it on.
        if (base.isSpeakerOn())
        {
            if (1 == intent.getIntExtra("state", 0))
                base.turnSpeakerOff();
            else
                base.turnSpeakerOn();
            base.registerCallListener();
        }
    }
}
