/*
 * Dispatches control-menu flags, received through CallStateListener.onStateChanged, to the meeting
 * main activity. Flags 1 and 2 lock or unlock and prolong the meeting, and 3 and 4 ask for
 * confirmation before ending or exiting. Flag 6 toggles the participants list, 7 and 8 close the
 * participants and message-log panels, and 10 toggles the message log. Flag 11 refreshes the video
 * view and 118 opens participant selection. All other flags are ignored.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.R;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.call.service.CallStateListener;

final class MeetingMenuCallback implements CallStateListener
{
    final ACT_UCMeetingMain activity;

    MeetingMenuCallback(ACT_UCMeetingMain main)
    {
        activity = main;
    }

    @Override
    public final void onStateChanged(int flag)
    {
        switch (flag)
        {
        case 1:
            LogHelper.logDebug(ACT_UCMeetingMain.logTag, "click-->meeting lock");
            ACT_UCMeetingMain.lockOrUnlockMeeting(activity);
            break;
        case 2:
            LogHelper.logDebug(ACT_UCMeetingMain.logTag, "click-->meeting extension");
            ACT_UCMeetingMain.prolongMeeting(activity);
            break;
        case 3:
            // The 3 and 4 passed here are the action codes that DialogConfirmClickListener maps to
            // closeMeeting and exitMeeting.
            activity.showConfirmDialog(activity.getString(R.string.str_meeting_action_end_meeting_002_009),
                    activity.getString(R.string.str_metting_determine_the_end_of_the_meeting), 3, true, 1);
            break;
        case 4:
            activity.showConfirmDialog(activity.getString(R.string.str_meeting_action_exit_meeting_002_010),
                    activity.getString(R.string.str_metting_determine_the_exit_meeting_1), 4, true, 1);
            break;
        case 6:
            LogHelper.logDebug(ACT_UCMeetingMain.logTag, "click-->meeting group");
            activity.toggleParticipantsFragment();
            break;
        // Flag 7 also shows the audio fragment's brief info when that fragment exists; flag 8 does
        // not.
        case 7:
            activity.hideParticipantsFragment();
            activity.hideMessageLog();
            if (activity.audioFragment != null)
            {
                activity.audioFragment.showBriefInfo();
            }
            break;
        case 8:
            activity.hideParticipantsFragment();
            activity.hideMessageLog();
            break;
        case 10:
            activity.toggleMessageLog();
            break;
        case 11:
            ACT_UCMeetingMain.refreshVideoView(activity);
            break;
        case 118:
            ContactLauncher.selectParticipantForMeeting(activity, 1);
            break;
        default:
            break;
        }
    }

    @Override
    public final void onStatesChanged(int state, int resultCode)
    {
    }
}
