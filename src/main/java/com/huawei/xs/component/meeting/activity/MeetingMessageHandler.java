/*
 * Handles the meeting fragment's messages, acting on two codes.
 */
package com.huawei.xs.component.meeting.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Marks the meeting screen for reload and refreshes its data or conference list.
 */
final class MeetingMessageHandler extends Handler
{
    final FRA_UCMeeting meeting;

    MeetingMessageHandler(FRA_UCMeeting meetingFragment)
    {
        meeting = meetingFragment;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        // Any code other than 100 and 101 is ignored.
        default:
            return;

        case 100:
            // Both codes set refreshPending first; 100 then calls refreshIfAvailable, while 101
            // queries the conference list directly.
            meeting.refreshPending = true;
            FRA_UCMeeting.refreshIfAvailable(meeting);
            return;

        case 101:
            meeting.refreshPending = true;
            meeting.queryConferenceList();
            return;
        }
    }
}
