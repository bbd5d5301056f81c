package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.huawei.rcs.meeting.MeetingEventInfo;

final class MeetingStartReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;
    
    MeetingStartReceiver(final ACT_UCMeetingBase base)
    {
        this.base = base;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        // The event goes to onMemberUpdated. It is null if the extra is absent, and the cast fails
        // on another type.
        this.base.onMemberUpdated((MeetingEventInfo)intent.getSerializableExtra("PARAM_MEETING_EVENT_BASE_INFO"));
    }
}
