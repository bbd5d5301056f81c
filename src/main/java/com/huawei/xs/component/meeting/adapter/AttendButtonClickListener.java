/*
 * Turns a tap on a meeting row's attend button into an "event_button_click" intent and hands it to
 * the owning MeetingListAdapter's frame callback. The intent carries the meeting id, sub-meeting
 * id, media type and access number. The frame is read from the adapter on each click, so a null
 * frame means the tap is dropped.
 */
package com.huawei.xs.component.meeting.adapter;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.meeting.api.UCMeeting;

final class AttendButtonClickListener implements View.OnClickListener {
    AttendButtonClickListener(MeetingListAdapter owner, UCMeeting ucMeeting) {
        this.owner = owner;
        this.meeting = ucMeeting;
    }

    private final UCMeeting meeting;
    final MeetingListAdapter owner;

    @Override
    public final void onClick(View view) {
        // With no frame on the adapter, no intent is built and nothing is sent.
        if (this.owner.frame != null) {
            Intent intent = new Intent("event_button_click");
            intent.putExtra("param_meetingid", meeting.getMeetingId());
            intent.putExtra("param_submeetingid", meeting.getSubMeetingId());
            intent.putExtra("param_meeting_media_type", meeting.getMeetingType());
            intent.putExtra("com.huawei.xs.component.meeting.constants.MeetingConstants.PARAM_MEETING_ACCESS_NUMBER",
                this.meeting.getAccessNumber());
            this.owner.frame.onIntentReceived(intent);
        }
    }
}
