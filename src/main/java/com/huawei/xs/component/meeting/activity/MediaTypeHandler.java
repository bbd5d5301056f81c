/*
 * Applies the meeting's media type when a message arrives. If the control menu fragment exists, it
 * maps the type, stores it in MeetingSessionState, updates the audio state, and refreshes the UI
 * and the meeting info. Otherwise nothing happens.
 */
package com.huawei.xs.component.meeting.activity;

import android.os.Handler;
import android.os.Message;

import com.huawei.xs.component.meeting.biz.MeetingSessionState;

final class MediaTypeHandler extends Handler
{
    final ACT_UCMeetingMain activity;

    MediaTypeHandler(ACT_UCMeetingMain main)
    {
        activity = main;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        if (activity.controlMenuFragment != null)
        {
            int mediaType;
            // Media types up to 3 are shifted by 4
            if (activity.meetingInfo.mediaType > 3)
            {
                mediaType = activity.meetingInfo.mediaType;
            } else
            {
                mediaType = activity.meetingInfo.mediaType + 4;
            }
            MeetingSessionState.getInstance().setMeetingType(mediaType);
            activity.controlMenuFragment.updateAudioState(mediaType);
            activity.refreshUi();
            activity.controlMenuFragment.updateMeetingInfo();
        }
    }
}
