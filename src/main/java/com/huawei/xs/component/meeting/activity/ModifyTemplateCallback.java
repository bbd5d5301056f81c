/*
 * Handles the result of a template-modify request. Success and failure both cancel timeout 103,
 * show the save-success or save-failed toast, and dismiss the wait dialog. A timeout only logs and
 * shows the network-timeout toast.
 */
package com.huawei.xs.component.meeting.activity;

import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.xs.component.R;
import com.huawei.xs.widget.base.util.ToastHelper;

final class ModifyTemplateCallback extends ResultListener
{
    final ACT_UCMeetingScheduleMeeting activity;

    ModifyTemplateCallback(ACT_UCMeetingScheduleMeeting meeting)
    {
        activity = meeting;
    }

    @Override
    public final void onTimeout(ResultInfo info)
    {
        LogHelper.logDebug(activity.tag, "Modify Template Timeout");
        // The toast uses the application context rather than the activity itself.
        Toast.makeText(activity.getApplicationContext(), R.string.str_network_timeout_003_008, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(ResultInfo info)
    {
        // Timeout 103 is cancelled in both outcomes, because each one ends the request.
        activity.serviceHelper.cancelTimeOut(103);
        ToastHelper.showToast(activity.activity, R.string.str_meeting_show_save_template_success_005_012);
        activity.waitDialog.dismiss();
    }

    @Override
    public final void onProgress(ResultInfo info)
    {
    }

    @Override
    public final void onFailure(ResultInfo info)
    {
        activity.serviceHelper.cancelTimeOut(103);
        ToastHelper.showToast(activity.activity, R.string.str_meeting_show_save_template_failed_005_013);
        activity.waitDialog.dismiss();
    }
}
