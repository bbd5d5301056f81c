/*
 * Receives the outcome of the meeting.RemoveMeeting request sent by CancelMeetingClickListener and
 * updates the detail screen through that listener's detail reference. Success, failure and timeout
 * each tag the wait dialog with 102 and dismiss it. Success also drops the cached meeting, shows a
 * success toast and finishes the activity. Failure shows a failure toast and logs an error.
 */
package com.huawei.xs.component.meeting.activity;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.util.ToastHelper;

final class CancelMeetingCallback extends ResultListener
{
    final CancelMeetingClickListener clickListener;

    CancelMeetingCallback(CancelMeetingClickListener listener)
    {
        clickListener = listener;
    }

    /**
     * Progress updates are ignored, so the wait dialog stays up until one of the final callbacks
     * arrives.
     */
    @Override
    public final void onProgress(ResultInfo resultInfo)
    {
    }

    @Override
    public final void onSuccess(ResultInfo resultInfo)
    {
        clickListener.detail.waitDialog.setStatus(102);
        clickListener.detail.waitDialog.dismiss();
        // The cache entry is removed by both meeting id and sub-meeting id, so the cached copy is
        // gone before the detail screen finishes.
        clickListener.detail.meetingBiz.removeCachedMeeting(clickListener.detail.meetingId, clickListener.detail.subMeetingId);
        ToastHelper.showToast(clickListener.detail.activity, ComponentResourceIds.str_meeting_show_cancel_meeting_success_005_005);
        clickListener.detail.finish();
    }

    @Override
    public final void onFailure(ResultInfo resultInfo)
    {
        clickListener.detail.waitDialog.setStatus(102);
        clickListener.detail.waitDialog.dismiss();
        ToastHelper.showToast(clickListener.detail.activity, ComponentResourceIds.str_meeting_show_cancel_meeting_failed_005_006);
        LogHelper.logError(clickListener.detail.tag, "RemoveMeeting failed.");
    }

    @Override
    public final void onTimeout(ResultInfo resultInfo)
    {
        // Timeout closes the wait dialog and shows a short toast.
        clickListener.detail.waitDialog.setStatus(102);
        clickListener.detail.waitDialog.dismiss();
        LogHelper.logDebug(clickListener.detail.tag, "Remove Meeting Timeout");
        Toast.makeText(clickListener.detail.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008, Toast.LENGTH_SHORT).show();
    }
}
