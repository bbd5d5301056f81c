package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.huawei.rcs.meeting.MeetingEventInfo;

final class MeetingEndReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;
    
    MeetingEndReceiver(final ACT_UCMeetingBase base)
    {
        this.base = base;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        // The event goes to onMemberLeft. It is null when the extra is absent, and the cast throws
        // on another type.
        this.base.onMemberLeft((MeetingEventInfo)intent.getSerializableExtra("PARAM_MEETING_EVENT_BASE_INFO"));
    }
}
