/*
 * Turns values reported through onStateChanged into navigation: 1 opens the attend-meeting screen,
 * 2 the schedule screen, and 3 starts an instant meeting from contacts. Any other value does
 * nothing, and onStatesChanged is ignored.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.call.service.CallStateListener;
import com.huawei.xs.component.meeting.biz.MeetingNavigator;

final class MeetingNavigationListener
    implements CallStateListener
{
    final FRA_UCMeeting meeting;

    MeetingNavigationListener(FRA_UCMeeting fragment)
    {
        meeting = fragment;
    }

    @Override
    public final void onStateChanged(int state)
    {
        // The default label comes first, but Java matches cases by value, so its position changes
        // nothing.
        switch (state)
        {
        default:
            return;

        case 1:
            MeetingNavigator.openAttendMeeting(meeting.getActivity());
            return;

        case 2:
            MeetingNavigator.openScheduleMeeting(meeting.getActivity());
            return;

        case 3:
            ContactLauncher.startInstantMeeting(meeting.getActivity());
            return;
        }
    }

    @Override
    public final void onStatesChanged(int state, int resultCode)
    {
    }
}
