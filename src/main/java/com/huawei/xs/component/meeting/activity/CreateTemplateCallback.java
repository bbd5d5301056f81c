/*
 * Receives the result of a template-create request on the schedule-meeting screen. On success it
 * does not finish the create itself: it switches to create mode and requests the template list,
 * and ListTemplateCallback completes the create. On failure it cancels timeout 106, closes the
 * wait dialog and shows an error toast.
 */
package com.huawei.xs.component.meeting.activity;

import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.xs.component.R;
import com.huawei.xs.component.meeting.api.MeetingErrorMessages;
import com.huawei.xs.widget.base.util.ToastHelper;

final class CreateTemplateCallback extends ResultListener
{
    final ACT_UCMeetingScheduleMeeting activity;

    CreateTemplateCallback(ACT_UCMeetingScheduleMeeting meeting)
    {
        activity = meeting;
    }

    @Override
    public final void onTimeout(ResultInfo info)
    {
        LogHelper.logDebug(activity.tag, "Create Template Timeout");
        Toast.makeText(activity.getApplicationContext(), R.string.str_network_timeout_003_008, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(ResultInfo info)
    {
        // When ListTemplateCallback sees this mode, it takes the last listed template as the new
        // one and cancels timeout 106.
        activity.currentMode = TemplateAction.CREATE_TEMPLATE;
        ACT_UCMeetingScheduleMeeting.listTemplates(activity);
    }

    @Override
    public final void onProgress(ResultInfo info)
    {
    }

    @Override
    public final void onFailure(ResultInfo info)
    {
        activity.serviceHelper.cancelTimeOut(106);
        activity.waitDialog.dismiss();
        // A size of exactly 6 selects template error message 2, and any other size selects message
        // 1.
        String errorMessage = 6L != info.getSize() ? MeetingErrorMessages.getTemplateErrorMessage(activity.activity, 1) : MeetingErrorMessages.getTemplateErrorMessage(activity.activity, 2);
        ToastHelper.showToast(activity.activity, errorMessage);
    }
}
