/*
 * Turns call-state results into updates on the meeting detail activity, and each result code is
 * copied into its errorCode field. State 0 is a failure: it closes the wait dialog, shows a toast
 * chosen by isRefreshing and the result code, and then clears isRefreshing and loadedFlag. State 2
 * means the meeting details arrived. The cached meeting is read again, and the two flags pick the
 * next step: attending the meeting, ending it, or refreshing the view. Other states only record
 * the code.
 */
package com.huawei.xs.component.meeting.activity;

import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.call.service.CallManager;
import com.huawei.xs.component.call.service.CallStateListener;
import com.huawei.xs.widget.base.util.ToastHelper;

final class MeetingDetailCallback implements CallStateListener
{
    final ACT_UCMeetingDetail detail;
    
    MeetingDetailCallback(ACT_UCMeetingDetail meetingDetail)
    {
        detail = meetingDetail;
    }

    public final void onStateChanged(int state)
    {
    }

    public final void onStatesChanged(int state, int resultCode)
    {
        detail.errorCode = resultCode;
        switch(state)
        {
        case 0:
            if(detail.waitDialog != null)
            {
                detail.waitDialog.stopProgress();
                if(detail.waitDialog.isShowing())
                    detail.waitDialog.dismiss();
            }
            // The views are switched on only when neither a refresh nor a load was in progress.
            // Both flags are read here, before they are cleared at the end of this case.
            if(!detail.isRefreshing && !detail.loadedFlag)
                detail.updateViewVisibility(true);
            if(detail.isRefreshing)
            {
                ToastHelper.showToast(detail.activity, ComponentResourceIds.str_meeting_show_attend_meeting_failed_005_015);
                CallManager.disableFlags();
            } else
            {
                // Result code 10003 gets its own message saying the meeting was not reserved.
                // Every other code uses the generic fetch-failure message.
                if(resultCode == 10003)
                    ToastHelper.showToast(detail.activity, ComponentResourceIds.str_meeting_get_no_meeting_detail_because_not_reserve);
                else
                    ToastHelper.showToast(detail.activity, ComponentResourceIds.str_meeting_show_get_latest_meeting_detail_failed_005_003);
                LogHelper.logError(detail.tag, "DisplayMeeting failed.");
            }
            detail.isRefreshing = false;
            detail.loadedFlag = false;
            break;
        case 2:
            LogHelper.logError(detail.tag, "meeting--->displayMeetingNty display meeting.");
            detail.meetingInfo = detail.meetingBiz.getCachedMeeting(detail.meetingId, detail.subMeetingId);
            // A refresh that was waiting for details stops timer 104. It then attends the meeting
            // if it has not ended, or else shows the finished toast.
            if(detail.isRefreshing)
            {
                LogHelper.logError(detail.tag, "meeting--->join conf end.(dispalyMeeting)");
                detail.isRefreshing = false;
                detail.waitDialog.stopTimer(104);
                detail.waitDialog.dismiss();
                if(!detail.isMeetingEnded())
                {
                    detail.attendMeeting();
                    break;
                }
                Toast.makeText(detail.activity, detail.getString(ComponentResourceIds.str_meeting_show_meeting_finished_005_009), Toast.LENGTH_SHORT).show();
                break;
            }
            // loadedFlag means the details were fetched before ending the meeting. Timer 103 is
            // stopped, an ended meeting closes the activity, and a live one goes on to
            // endMeetingStep1.
            if(detail.loadedFlag)
            {
                detail.loadedFlag = false;
                detail.waitDialog.stopTimer(103);
                if(detail.isMeetingEnded())
                {
                    detail.waitDialog.dismiss();
                    detail.finish();
                    break;
                }
                detail.endMeetingStep1();
                break;
            }
            detail.updateViewVisibility(false);
            detail.dismissWaitDialog();
            detail.refreshDetail();
            break;
        default:
            break;
        }
    }
}
