/*
 * A Runnable that handles the result of joining the data meeting. A result of 0 counts as success
 * and initialises the data frame, while any other result selects the login-failed text. The chosen
 * text is toasted only when perforCode is 1 on success; otherwise it appears only in the leave log
 * line.
 */
package com.huawei.xs.component.meeting.activity;

import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.R;
import com.huawei.xs.component.meeting.biz.DataMeetingManager;

final class JoinDataMeetingResultTask implements Runnable
{
    final ACT_UCMeetingMain activity;
    final int result;
    final int perforCode;

    JoinDataMeetingResultTask(ACT_UCMeetingMain main, int result, int perforCode)
    {
        activity = main;
        this.result = result;
        this.perforCode = perforCode;
    }

    @Override
    public final void run()
    {
        String msg;
        if (result == 0)
        {
            // With result 0 and perforCode 1, the device-performance text is toasted; with any
            // other perforCode, the login-success text is chosen but not shown.
            if (perforCode == 1)
            {
                msg = activity.getString(R.string.str_meeting_show_data_meeting_device_perfor);
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            } else
            {
                msg = activity.getString(R.string.str_meeting_show_data_meeting_login_success_005_020);
            }
            ACT_UCMeetingMain.initDataFrame(activity);
        } else
        {
            msg = activity.getString(R.string.str_meeting_show_data_meeting_login_failed_005_021);
        }
        LogHelper.logDebug(ACT_UCMeetingMain.logTag, "dataMeeting--->onJoinDataMeetingResult result==" + result + "  perforCode==" + perforCode);
        // If meetingClosing was set, for example by ExitMeetingTask, the data meeting is left
        // right after the result, whether the join succeeded or failed.
        if (activity.meetingClosing)
        {
            LogHelper.logDebug(ACT_UCMeetingMain.logTag, "dataMeeting--->leaveDataMeeting:" + msg);
            DataMeetingManager.getInstance().leaveMeeting();
        }
    }
}
