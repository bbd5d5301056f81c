package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.huawei.rcs.meeting.MeetingEventInfo;

final class ProlongMeetingReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;
    
    ProlongMeetingReceiver(final ACT_UCMeetingBase base)
    {
        this.base = base;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        // The event goes to onProlongMeetingResult. It is null when the extra is absent, and the
        // cast throws on another type.
        this.base.onProlongMeetingResult((MeetingEventInfo)intent.getSerializableExtra("PARAM_MEETING_EVENT_BASE_INFO"));
    }
}
