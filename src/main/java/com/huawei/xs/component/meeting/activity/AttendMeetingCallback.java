/*
 * Reacts to the outcome of an attend-meeting request for the owning ACT_UCMeetingAttendMeeting
 * activity. A timeout shows a short network-timeout toast. Success asks MeetingApi to display the
 * meeting identified by the activity's meetingId. Failure passes an error code back to the
 * activity, and progress reports are ignored.
 */
package com.huawei.xs.component.meeting.activity;

import android.widget.Toast;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.meeting.api.MeetingApi;

final class AttendMeetingCallback extends ResultListener
{
    final ACT_UCMeetingAttendMeeting meeting;
    
    AttendMeetingCallback(final ACT_UCMeetingAttendMeeting meeting)
    {
        this.meeting = meeting;
    }
    
    @Override
    public final void onTimeout(final ResultInfo info)
    {
        LogHelper.logDebug("ACT_UCMeetingAttendMeeting", "Attend Meeting Timeout");
        // Uses the application context.
        Toast.makeText(this.meeting.getApplicationContext(),
            ComponentResourceIds.str_network_timeout_003_008,
            Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public final void onProgress(final ResultInfo info)
    {
    }
    
    @Override
    public final void onSuccess(final ResultInfo result)
    {
        // The second argument is 0, and AttendMeetingEventListener later reads the cached meeting
        // with the same meetingId and 0.
        MeetingApi.getInstance().displayMeeting(this.meeting.meetingId, 0);
    }
    
    @Override
    public final void onFailure(final ResultInfo info)
    {
        // The error code handed on is the result's size, narrowed from long to int.
        this.meeting.showAttendError((int)info.getSize());
    }
}
