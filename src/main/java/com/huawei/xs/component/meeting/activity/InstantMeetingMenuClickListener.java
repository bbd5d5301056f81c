/*
 * Handles a popup menu entry on the meeting fragment: it closes the menu, then asks
 * ContactLauncher to start an instant meeting from the fragment's activity.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.base.itf.contact.ContactLauncher;

final class InstantMeetingMenuClickListener implements View.OnClickListener
{
    final FRA_UCMeeting meeting;

    InstantMeetingMenuClickListener(FRA_UCMeeting meetingFragment)
    {
        meeting = meetingFragment;
    }

    @Override
    public final void onClick(View arg0)
    {
        meeting.popupMenu.dismiss();
        ContactLauncher.startInstantMeeting(meeting.getActivity());
    }
}
