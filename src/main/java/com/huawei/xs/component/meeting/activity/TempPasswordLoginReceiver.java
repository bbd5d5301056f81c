package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.huawei.rcs.meeting.MeetingEventInfo;

final class TempPasswordLoginReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;
    
    TempPasswordLoginReceiver(final ACT_UCMeetingBase base)
    {
        this.base = base;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        // The event goes to onTempPasswordLoginResult. It is null when the extra is missing, and the cast
        // throws on another type.
        this.base.onTempPasswordLoginResult((MeetingEventInfo)intent.getSerializableExtra("PARAM_MEETING_EVENT_BASE_INFO"));
    }
}
