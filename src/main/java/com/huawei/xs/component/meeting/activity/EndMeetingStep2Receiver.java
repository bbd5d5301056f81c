/*
 * Receives the broadcast that completes the second step of ending a meeting. It tags and dismisses
 * the wait dialog. If the detail still holds an endMeetingRequest, it logs that request out and
 * reads the meeting event result. A result of 0 shows a success toast and schedules
 * FinishActivityTask; any other value shows a failure toast.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingEventInfo;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.util.ToastHelper;

final class EndMeetingStep2Receiver extends BroadcastReceiver
{
    final ACT_UCMeetingDetail detail;

    EndMeetingStep2Receiver(ACT_UCMeetingDetail meetingDetail)
    {
        detail = meetingDetail;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        LogHelper.logError(detail.tag, "meeting--->end conf endMeetingStep2Receiver.");
        detail.waitDialog.setStatus(103);
        detail.waitDialog.dismiss();
        if (detail.endMeetingRequest != null)
        {
        	detail.endMeetingRequest.logout();
            MeetingEventInfo eventInfo = (MeetingEventInfo)intent.getSerializableExtra("PARAM_MEETING_EVENT_BASE_INFO");
            if (eventInfo.getResult() == 0)
            {
                ToastHelper.showToast(detail.activity, ComponentResourceIds.str_metting_finish_successful);
                // new Handler() binds to the looper of the thread running onReceive, so the detail
                // screen finishes on that thread 1000 ms later.
                new Handler().postDelayed(new FinishActivityTask(EndMeetingStep2Receiver.this), 1000L);
            }
            else
            {
            	ToastHelper.showToast(detail.activity, ComponentResourceIds.str_metting_finish_failed);
            }
        }
    }
}
