/*
 * Handles a participant-joined broadcast for the meeting screen. It reads the participant from the
 * intent, records a new chairman's display name in preferences, logs the participant, and asks the
 * activity to schedule a refresh.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingParticipant;
import com.huawei.xs.component.base.util.PrefsHelper;

final class ParticipantJoinedReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingMain main;

    ParticipantJoinedReceiver(ACT_UCMeetingMain meetingMain)
    {
        main = meetingMain;
    }

    public final void onReceive(Context context, Intent intent)
    {
        LogHelper.logDebug(ACT_UCMeetingMain.logTag, "receiver--->Receive Broadcast ParticipantJoined");
        MeetingParticipant meetingparticipant = (MeetingParticipant)intent.getSerializableExtra("PARAM_PARTICIPANT");
        // Only role 1 with part state 1 is stored under newChairman. Other participants leave that
        // preference unchanged.
        if(meetingparticipant.getRole() == 1 && meetingparticipant.getPartState() == 1)
            PrefsHelper.putString("newChairman", meetingparticipant.getDisplayName());
        LogHelper.logDebug(ACT_UCMeetingMain.logTag, (new StringBuilder("receiver--->participant: name=")).append(meetingparticipant.getNumber()).append("  serverPartID=").append(meetingparticipant.getSiteName()).toString());
        main.scheduleRefresh();
    }
}
