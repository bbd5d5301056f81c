/*
 * Handles the call-state result of the attend step. It logs the event type and code, hides the
 * wait dialog and logs out any pending joinRequest. When the type is 2 it starts joining with the
 * cached meeting, and for any other type it shows an attend error with the code. The one-argument
 * onStateChanged is empty, so only onStatesChanged drives this flow.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingPartInfo;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.component.call.service.CallStateListener;

final class AttendMeetingEventListener
    implements CallStateListener
{
    final ACT_UCMeetingAttendMeeting meeting;
    
    AttendMeetingEventListener(final ACT_UCMeetingAttendMeeting meeting)
    {
        this.meeting = meeting;
    }
    
    @Override
    public final void onStateChanged(final int type)
    {
    }
    
    @Override
    public final void onStatesChanged(final int type, final int code)
    {
        LogHelper.logDebug("ACT_UCMeetingAttendMeeting", (new StringBuilder("attend--->step2...displayMeetingNty code==")).append(code).append("eventType==").append(type).toString());
        this.meeting.waitDialog.hideView(101);
        
        // The joinRequest is logged out whether the event succeeded or failed, and skipped when it
        // is null.
        if (this.meeting.joinRequest != null)
        {
            this.meeting.joinRequest.logout();
        }
        
        switch (type)
        {
            case 2:
                // The meeting info is read from MeetingApi's cache using meetingId and 0, the same
                // pair the success callback passed to displayMeeting.
                final MeetingPartInfo meetingInfo = MeetingApi.getInstance().getCachedMeeting(this.meeting.meetingId, 0);
                ACT_UCMeetingAttendMeeting.startJoinMeeting(this.meeting, meetingInfo);
                break;
                
            default:
                this.meeting.showAttendError(code);
                LogHelper.logError("ACT_UCMeetingAttendMeeting", "attend--->step3...DisplayMeeting failed.");
                break;
        }
    }
}
