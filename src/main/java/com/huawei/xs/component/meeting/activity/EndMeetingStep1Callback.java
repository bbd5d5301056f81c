/*
 * Handles the first request of ending a meeting on the detail screen. Success tags the wait dialog
 * with 103 and moves on to endMeetingStep2, leaving the dialog open. Failure tags and dismisses
 * the dialog and shows a failure toast. Timeout logs and shows a short network-timeout toast.
 */
package com.huawei.xs.component.meeting.activity;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.util.ToastHelper;

final class EndMeetingStep1Callback extends ResultListener
{
    final ACT_UCMeetingDetail detail;

    EndMeetingStep1Callback(ACT_UCMeetingDetail meetingDetail)
    {
        detail = meetingDetail;
    }

    @Override
    public final void onProgress(ResultInfo resultInfo)
    {
    }

    @Override
    public final void onSuccess(ResultInfo resultInfo)
    {
    	 com.huawei.rcs.log.LogHelper.logError(detail.tag, "meeting--->end conf endMeetingStep1Receiver.");
         detail.waitDialog.setStatus(103);
         detail.endMeetingStep2();
    }

    @Override
    public final void onFailure(ResultInfo resultInfo)
    {
    	 detail.waitDialog.setStatus(103);
         detail.waitDialog.dismiss();
         ToastHelper.showToast(detail.activity, ComponentResourceIds.str_metting_finish_failed);
    }

    @Override
    public final void onTimeout(ResultInfo resultInfo)
    {
    	// Unlike the failure path, the timeout path neither tags nor dismisses the wait dialog.
    	LogHelper.logDebug(detail.tag, "End 1 Meeting Timeout");
        Toast.makeText(detail.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008, Toast.LENGTH_SHORT).show();
    }
}
