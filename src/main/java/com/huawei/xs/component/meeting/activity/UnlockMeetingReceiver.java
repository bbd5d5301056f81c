package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.huawei.rcs.meeting.MeetingEventInfo;

final class UnlockMeetingReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;
    
    UnlockMeetingReceiver(final ACT_UCMeetingBase base)
    {
        this.base = base;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        // The event is passed to onUnlockMeetingResult. A missing extra arrives as null, and a wrong
        // type throws on the cast.
        this.base.onUnlockMeetingResult((MeetingEventInfo)intent.getSerializableExtra("PARAM_MEETING_EVENT_BASE_INFO"));
    }
}
