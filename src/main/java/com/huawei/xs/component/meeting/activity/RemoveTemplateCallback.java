/*
 * Handles the result of a template-remove request. Success does not finish the removal here: it
 * sets remove mode and displays the first template, and DisplayTemplateCallback then drops the
 * removed entry, cancels timeout 107 and shows the toast. A failure is sorted by the result's
 * timestamp value.
 */
package com.huawei.xs.component.meeting.activity;

import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.xs.component.R;
import com.huawei.xs.widget.base.util.ToastHelper;

final class RemoveTemplateCallback extends ResultListener
{
    final ACT_UCMeetingScheduleMeeting activity;

    RemoveTemplateCallback(ACT_UCMeetingScheduleMeeting meeting)
    {
        activity = meeting;
    }

    @Override
    public final void onTimeout(ResultInfo info)
    {
        LogHelper.logDebug(activity.tag, "Remove Template Timeout");
        Toast.makeText(activity.getApplicationContext(), R.string.str_network_timeout_003_008, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(ResultInfo info)
    {
        activity.currentMode = TemplateAction.REMOVE_TEMPLATE;
        ACT_UCMeetingScheduleMeeting.displayTemplate(activity, activity.attendeeIds.get(0));
    }

    @Override
    public final void onProgress(ResultInfo info)
    {
    }

    @Override
    public final void onFailure(ResultInfo info)
    {
        long resultInfo = info.getTimestamp();
        // Timestamps 1 and 10002 both close the wait dialog and cancel timeout 107, but they show
        // different failure texts. Any other value returns, leaving the dialog and the timeout as
        // they were.
        if (1L == resultInfo)
        {
            activity.waitDialog.dismiss();
            activity.serviceHelper.cancelTimeOut(107);
            ToastHelper.showToast(activity.activity, R.string.str_meeting_show_remove_template_failed_005_011);
            return;
        }
        if (10002L != resultInfo)
        {
            return;
        }
        activity.waitDialog.dismiss();
        activity.serviceHelper.cancelTimeOut(107);
        ToastHelper.showToast(activity.activity, R.string.str_meeting_show_remove_template_failed_005_013);
    }

}
