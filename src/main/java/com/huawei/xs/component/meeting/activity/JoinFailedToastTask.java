/*
 * A Runnable that shows a short toast with the data-meeting login-failed text. This is the same
 * string JoinDataMeetingResultTask picks for a non-zero result.
 */
package com.huawei.xs.component.meeting.activity;

import android.widget.Toast;

import com.huawei.xs.component.R;

/**
 * Shows the join-failure toast.
 */
final class JoinFailedToastTask implements Runnable
{
    final ACT_UCMeetingMain activity;

    JoinFailedToastTask(ACT_UCMeetingMain meetingInfo)
    {
        activity = meetingInfo;
    }

    @Override
    public final void run()
    {
        Toast.makeText(activity, activity.getResources().getString(R.string.str_meeting_show_data_meeting_login_failed_005_021), Toast.LENGTH_SHORT).show();
    }
}
