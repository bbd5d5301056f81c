/*
 * Result callback for the schedule request sent by ScheduleMeetingClickListener. Success and every
 * failure cancel timer 102 and close the wait dialog. Success then shows a toast and finishes the
 * activity, while failure shows an error message chosen by the failure code. A timeout only logs
 * and shows a toast.
 */
package com.huawei.xs.component.meeting.activity;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.meeting.api.MeetingErrorMessages;
import com.huawei.xs.widget.base.util.ToastHelper;

final class ScheduleTemplateCallback extends ResultListener
{
    final ACT_UCMeetingScheduleMeeting meeting;

    ScheduleTemplateCallback(ACT_UCMeetingScheduleMeeting scheduleActivity)
    {
        meeting = scheduleActivity;
    }

    @Override
    public final void onFailure(ResultInfo resultInfo)
    {
        // The code that picks the message is read from getTimestamp. The values 1 and 11040 have
        // their own branches, and any other value looks up its message from getSize.
        long resultCode = resultInfo.getTimestamp();
        if (resultCode == 1L)
        {
            meeting.serviceHelper.cancelTimeOut(102);
            meeting.waitDialog.dismiss();
            String message = MeetingErrorMessages.getScheduleErrorMessage(meeting.activity, 1);
            ToastHelper.showToast(meeting.activity, message);
            return;
        } else
        if (resultCode == 11040L)
        {
            meeting.serviceHelper.cancelTimeOut(102);
            meeting.waitDialog.dismiss();
            // Code 11040 uses a fixed schedule-time error string instead of a message from
            // MeetingErrorMessages.
            ToastHelper.showToast(meeting.activity, meeting.activity.getString(ComponentResourceIds.str_meeting_show_schedule_time_error_005_051));
            return;
        }
        // For any other failure code, timer 102 is stopped and the wait dialog closed before the error
        // toast from getSize.
        meeting.serviceHelper.cancelTimeOut(102);
        meeting.waitDialog.dismiss();
        // getSize is cast to int, so a value outside the int range keeps only its low 32 bits.
        String errorMessage = MeetingErrorMessages.getScheduleErrorMessage(meeting.activity, (int)resultInfo.getSize());
        ToastHelper.showToast(meeting.activity, errorMessage);
    }

    @Override
    public final void onProgress(ResultInfo resultInfo)
    {
    }

    @Override
    public final void onSuccess(ResultInfo resultInfo)
    {
        // Stops the same timer id that ScheduleMeetingClickListener starts when it sends the
        // schedule.
        meeting.serviceHelper.cancelTimeOut(102);
        meeting.waitDialog.dismiss();
        ToastHelper.showToast(meeting.activity, ComponentResourceIds.str_meeting_show_schedule_success_005_001);
        // The schedule screen closes only on success; every failure path leaves it open with its
        // entries.
        meeting.finish();
    }

    @Override
    public final void onTimeout(ResultInfo resultInfo)
    {
        LogHelper.logDebug(meeting.tag, "Schedule Template Timeout");
        // Unlike the other outcomes, a timeout leaves timer 102 armed and the wait dialog open.
        Toast.makeText(meeting.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008, Toast.LENGTH_SHORT).show();
    }
}
