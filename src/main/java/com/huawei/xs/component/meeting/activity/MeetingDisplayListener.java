/*
 * Handles the display-meeting result in the attend flow. On state 2, it resumes a join that the
 * fragment marked as attending.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.call.service.CallStateListener;

final class MeetingDisplayListener
    implements CallStateListener
{
    final FRA_UCMeeting meeting;

    MeetingDisplayListener(FRA_UCMeeting fragment)
    {
        meeting = fragment;
    }

    @Override
    public final void onStateChanged(int state)
    {
    }

    @Override
    public final void onStatesChanged(int state, int resultCode)
    {
        switch (state)
        {
        case 2:
            // attending is cleared before joinPendingMeeting runs, so a repeated state 2 does not
            // join a second time.
            if (meeting.attending)
            {
                meeting.attending = false;
                FRA_UCMeeting.joinPendingMeeting(meeting);
            }
            break;

        // Every state other than 2 is logged as a display failure. onStateChanged ignores its
        // events.
        default:
            LogHelper.logError("FRA_UCMeeting", "attend--->step2...DisplayMeeting failed.");
            break;
        }
    }
}
