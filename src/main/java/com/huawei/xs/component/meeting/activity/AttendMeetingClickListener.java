/*
 * Forwards every click on its view to attendMeeting on the owning activity, whichever view was
 * clicked.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

final class AttendMeetingClickListener
    implements View.OnClickListener
{
    final ACT_UCMeetingAttendMeeting meeting;
    
    AttendMeetingClickListener(final ACT_UCMeetingAttendMeeting attendMeeting)
    {
        this.meeting = attendMeeting;
    }
    
    @Override
    public final void onClick(final View v)
    {
        this.meeting.attendMeeting();
    }
}
