/*
 * Passes a lock-meeting broadcast's "PARAM_MEETING_EVENT_BASE_INFO" extra to onLockMeetingResult
 * as a MeetingEventInfo.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.huawei.rcs.meeting.MeetingEventInfo;

final class LockMeetingReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;
    
    LockMeetingReceiver(final ACT_UCMeetingBase base)
    {
        this.base = base;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        // A missing extra arrives as null, and an extra of another type throws on the cast.
        this.base.onLockMeetingResult((MeetingEventInfo)intent.getSerializableExtra("PARAM_MEETING_EVENT_BASE_INFO"));
    }
}
