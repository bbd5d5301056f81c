/*
 * Handles a popup menu entry on the meeting fragment: it closes the menu and starts the history
 * meeting list activity with an explicit intent.
 */
package com.huawei.xs.component.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class OpenHistoryListClickListener implements View.OnClickListener
{
    final FRA_UCMeeting meeting;

    OpenHistoryListClickListener(FRA_UCMeeting meetingFragment)
    {
        meeting = meetingFragment;
    }

    @Override
    public final void onClick(View arg0)
    {
        meeting.popupMenu.dismiss();
        Activity activity = meeting.getActivity();
        // The intent carries no extras; if getActivity returns null, this click throws.
        Intent intent = new Intent();
        intent.setClass(activity, ACT_UCHistoryMeetingList.class);
        activity.startActivity(intent);
    }
}
