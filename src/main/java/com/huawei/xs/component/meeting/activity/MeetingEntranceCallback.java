/*
 * Closes the meeting entrance activity when the call reports a state with a result code. When the
 * state is 0 it first shows an instant-meeting failure toast. Single-argument state changes are
 * ignored.
 */
package com.huawei.xs.component.meeting.activity;

import android.widget.Toast;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.call.service.CallListener;

final class MeetingEntranceCallback
    implements CallListener
{
    final ACT_UCMeetingEntrance entrance;

    MeetingEntranceCallback(ACT_UCMeetingEntrance entranceActivity)
    {
        entrance = entranceActivity;
    }

    public final void onStatesChanged(int state, int resultCode)
    {
        if(state == 0)
            Toast.makeText(entrance.activity, ComponentResourceIds.str_meeting_show_instant_failed_005_001, Toast.LENGTH_SHORT).show();
        entrance.activity.finish();
    }

    public final void onStateChanged(int state)
    {
    }
}
