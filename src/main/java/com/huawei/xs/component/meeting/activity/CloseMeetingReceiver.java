package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.huawei.rcs.meeting.MeetingEventInfo;

final class CloseMeetingReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;
    
    CloseMeetingReceiver(final ACT_UCMeetingBase base)
    {
        this.base = base;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        // The event goes to onCloseMeetingResult. It is null if the extra is absent, and the cast
        // fails on another type.
        this.base.onCloseMeetingResult((MeetingEventInfo)intent.getSerializableExtra("PARAM_MEETING_EVENT_BASE_INFO"));
    }
}
