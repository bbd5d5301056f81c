/*
 * Acts on a meeting schedule result only when attendees have been selected. Result 0 resumes the
 * current call if its session exists, and result 1 finishes the audio call screen. Any other
 * value, including the -1 default for a missing extra, leaves the call as it is.
 */
package com.huawei.xs.component.call.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * AudioCallMeetingResultReceiver is used to receive meeting result.
 */
final class AudioCallMeetingResultReceiver extends BroadcastReceiver
{
    final ACT_CallAudioCall audioCall;
    
    AudioCallMeetingResultReceiver(ACT_CallAudioCall audioCall) {
        this.audioCall = audioCall;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if (audioCall.selectedAttendees != null)
        {
            int meetingState = intent.getIntExtra("com.huawei.xs.component.base.constants.EXTRAS_MEETING_SCHEDULE_RESULT", -1);
            if (meetingState == 0)
            {
                if (audioCall.currentCallSession.getCallSession() != null) {
                    audioCall.currentCallSession.getCallSession().unHold();
                }
            }
            else if (1 == meetingState)
            {
                audioCall.finish();
            }
        }
    }
}
