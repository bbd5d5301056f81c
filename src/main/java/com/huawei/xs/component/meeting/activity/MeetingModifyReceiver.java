/*
 * Receives the result of a meeting change sent from the edit activity. Success shows a success
 * toast and finishes the activity with a result. Failure shows an error message and timeout shows
 * a network timeout toast; both re-enable the title bar's right button so the change can be sent
 * again. Progress updates are ignored.
 */
package com.huawei.xs.component.meeting.activity;

import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.meeting.api.MeetingErrorMessages;
import com.huawei.xs.widget.base.util.ToastHelper;

final class MeetingModifyReceiver extends ResultListener
{
    final ACT_UCMeetingEditMeeting meetingEdit;

    MeetingModifyReceiver(ACT_UCMeetingEditMeeting editMeeting)
    {
        meetingEdit = editMeeting;
    }

    public void onTimeout(ResultInfo resultinfo)
    {
        LogHelper.logDebug(meetingEdit.tag, "Modify Meeting Timeout");
        Toast.makeText(meetingEdit.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008, Toast.LENGTH_SHORT).show();
        meetingEdit.titleBar.setRightEnable(true);
    }

    public void onSuccess(ResultInfo resultinfo)
    {
        // Timer 101 and the wait dialog are closed on success and failure. Timeout leaves them
        // as they are.
        meetingEdit.waitDialog.stopTimer(101);
        meetingEdit.waitDialog.dismiss();
        LogHelper.logDebug(meetingEdit.tag, "modifyMeetingReceiver code = 0");
        ToastHelper.showToast(meetingEdit.activity, ComponentResourceIds.str_meeting_show_attend_meeting_success_005_016);
        ACT_UCMeetingEditMeeting.finishWithResult(meetingEdit);
    }

    public void onProgress(ResultInfo resultinfo)
    {
    }

    public void onFailure(ResultInfo resultinfo)
    {
        meetingEdit.waitDialog.stopTimer(101);
        meetingEdit.waitDialog.dismiss();
        // The error text is looked up with the fixed code 1, not from the result info, so every
        // failure shows the same message.
        String message = MeetingErrorMessages.getAttendErrorMessage(meetingEdit.activity, 1);
        ToastHelper.showToast(meetingEdit.activity, message);
        meetingEdit.titleBar.setRightEnable(true);
    }
}
