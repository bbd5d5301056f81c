/*
 * Turns a speaker report broadcast into a map from participant id to speaking flag and passes it
 * to the meeting activity's onSpeakReceived. A missing report, or one whose type is 0 or below, is
 * ignored and nothing is passed on.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingFilter;

import java.util.HashMap;
import java.util.Map;

final class ParticipantSpeakChangeReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingMain main;

    ParticipantSpeakChangeReceiver(ACT_UCMeetingMain meetingMain)
    {
        main = meetingMain;
    }

    public final void onReceive(Context context, Intent intent)
    {
        LogHelper.logDebug(ACT_UCMeetingMain.logTag, "receiver--->Receive Broadcas ParticipantSpeakChange:speakReceiver");
        MeetingFilter speakerReport = (MeetingFilter)intent.getSerializableExtra("PARAM_MEETING_SPEAKER_REPORT_INFO");
        if(speakerReport != null && speakerReport.getType() > 0)
        {
            long ids[] = speakerReport.getIds();
            boolean speaking[] = speakerReport.getFlags();
            Map map = new HashMap();
            int i = 0;
            // The ids and flags arrays are paired by index. The loop runs over ids, so flags needs
            // at least as many entries. A repeated id keeps the flag of its last entry.
            for(int j = ids.length; i < j; i++)
            {
                LogHelper.logDebug(ACT_UCMeetingMain.logTag, (new StringBuilder(String.valueOf((new StringBuilder("speakReceiver  id==")).append(ids[i]).append("  isSpeaks==").toString()))).append(speaking[i]).toString());
                map.put(ids[i], Boolean.valueOf(speaking[i]));
            }

            LogHelper.logDebug(ACT_UCMeetingMain.logTag, (new StringBuilder("speakReceiver speaksId size==")).append(map.size()).toString());
            main.onSpeakReceived(map);
        }
    }
}
