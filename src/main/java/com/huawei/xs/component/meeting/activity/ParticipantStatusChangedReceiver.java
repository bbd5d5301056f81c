package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingParticipant;
import com.huawei.xs.component.base.util.PrefsHelper;

final class ParticipantStatusChangedReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingMain main;

    ParticipantStatusChangedReceiver(ACT_UCMeetingMain meetingMain)
    {
        main = meetingMain;
    }

    public final void onReceive(Context context, Intent intent)
    {
        LogHelper.logDebug(ACT_UCMeetingMain.logTag, "receiver--->Receive Broadcas ParticipantStatusChanged");
        MeetingParticipant meetingparticipant = (MeetingParticipant)intent.getSerializableExtra("PARAM_PARTICIPANT");
        // Role 1 in state 1 becomes newChairman and resets changeGuest to "0" if it held the same
        // name. State 0 does the reverse. Names match ignoring case, and "no" is the default when
        // unset.
        if(meetingparticipant.getRole() == 1 && meetingparticipant.getPartState() == 1)
        {
            String s = meetingparticipant.getDisplayName();
            PrefsHelper.putString("newChairman", s);
            if(s.equalsIgnoreCase(PrefsHelper.getString("changeGuest", "no")))
                PrefsHelper.putString("changeGuest", "0");
        } else
        if(meetingparticipant.getRole() == 1 && meetingparticipant.getPartState() == 0)
        {
            String s1 = meetingparticipant.getDisplayName();
            PrefsHelper.putString("changeGuest", s1);
            if(s1.equalsIgnoreCase(PrefsHelper.getString("newChairman", "no")))
                PrefsHelper.putString("newChairman", "0");
        }
        // The refresh and the log run for every participant, whatever its role.
        main.scheduleRefresh();
        ACT_UCMeetingMain.logParticipantStatus();
    }
}
