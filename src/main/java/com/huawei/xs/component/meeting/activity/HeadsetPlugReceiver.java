/*
 * Reacts to headset plug broadcasts for a meeting activity by storing the plug state in its
 * headsetPlugged field. A plug-in also turns the speaker off and calls registerCallListener, while
 * an unplug only clears the flag.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class HeadsetPlugReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingMain main;

    HeadsetPlugReceiver(ACT_UCMeetingMain meetingMain)
    {
        main = meetingMain;
    }

    public final void onReceive(Context context, Intent intent)
    {
        // A missing state extra reads as 0 and counts as unplugged. Values other than 0 and 1
        // change nothing.
        int state = intent.getIntExtra("state", 0);
        LogHelper.logDebug(ACT_UCMeetingMain.logTag, (new StringBuilder("handfree--->speak:headSetPlusReceiver  state==")).append(state).toString());
        if(state == 0)
            main.headsetPlugged = false;
        else
        if(state == 1)
        {
            main.headsetPlugged = true;
            main.setSpeakerOff();
            main.registerCallListener();
        }
    }
}
