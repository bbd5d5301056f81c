/*
 * Tracks chairman changes from participant status broadcasts in two preferences, newChairman and
 * changeGuest. It then asks the meeting activity to schedule a refresh and logs participant
 * status. For role 1, part state 1 stores the name as the new chairman, and part state 0 stores it
 * as changeGuest.
 */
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
        MeetingParticipant participant = (MeetingParticipant)intent.getSerializableExtra("PARAM_PARTICIPANT");
        if(participant.getRole() == 1 && participant.getPartState() == 1)
        {
            String name = participant.getDisplayName();
            PrefsHelper.putString("newChairman", name);
            // If the same name is stored as changeGuest (compared ignoring case), that entry is
            // reset to "0" so the name is not left in both. An unset key reads as "no".
            if(name.equalsIgnoreCase(PrefsHelper.getString("changeGuest", "no")))
                PrefsHelper.putString("changeGuest", "0");
        } else
        if(participant.getRole() == 1 && participant.getPartState() == 0)
        {
            String name = participant.getDisplayName();
            PrefsHelper.putString("changeGuest", name);
            // Likewise, a chairman who drops to part state 0 resets newChairman to "0" when the
            // names match.
            if(name.equalsIgnoreCase(PrefsHelper.getString("newChairman", "no")))
                PrefsHelper.putString("newChairman", "0");
        }
        main.scheduleRefresh();
        ACT_UCMeetingMain.logParticipantStatus();
    }
}
