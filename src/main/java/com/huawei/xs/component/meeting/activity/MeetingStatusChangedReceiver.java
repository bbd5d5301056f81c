package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.Meeting;

final class MeetingStatusChangedReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingMain main;

    MeetingStatusChangedReceiver(ACT_UCMeetingMain meetingMain)
    {
        main = meetingMain;
    }

    public final void onReceive(Context context, Intent intent)
    {
        LogHelper.logDebug(ACT_UCMeetingMain.logTag, "receiver--->meetingStatusChangedReceiver");
        // currentMeeting is replaced before the status log and the update so both read the new
        // value. A missing extra leaves it null.
        main.currentMeeting = (Meeting)intent.getSerializableExtra("PARAM_MEETING_INFO");
        ACT_UCMeetingMain.logMeetingStatus(main);
        main.onMeetingStatusChanged();
    }
}
