package com.huawei.xs.component.meeting.activity;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.meeting.MeetingBaseApi;

final class MeetingMainInfoHandler extends Handler
{
    final ACT_UCMeetingMain main;

    MeetingMainInfoHandler(ACT_UCMeetingMain meetingMain)
    {
        main = meetingMain;
    }

    public final void handleMessage(Message message)
    {
        // Only message 100 is handled. It passes the current parts of meetingInfo's meeting to
        // refreshParticipants.
        if(100 == message.what)
        {
            main.refreshParticipants(MeetingBaseApi.getCurParts(main.meetingInfo.meetingId));
        }
    }
}
