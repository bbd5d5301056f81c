/*
 * Handles a popup menu entry on the meeting fragment: it closes the menu, then passes the
 * fragment's activity to MeetingNavigator.openScheduleMeeting.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.meeting.biz.MeetingNavigator;

final class ScheduleMeetingMenuClickListener implements View.OnClickListener
{
    final FRA_UCMeeting meeting;

    ScheduleMeetingMenuClickListener(FRA_UCMeeting meetingFragment)
    {
        meeting = meetingFragment;
    }

    @Override
    public final void onClick(View arg0)
    {
        meeting.popupMenu.dismiss();
        MeetingNavigator.openScheduleMeeting(meeting.getActivity());
    }
}
