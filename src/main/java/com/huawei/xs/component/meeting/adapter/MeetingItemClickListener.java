/*
 * Sends an "event_item_click" intent with the meeting id and sub-meeting id to the owning
 * adapter's frame when a meeting row itself is tapped. Unlike the attend button's intent, it
 * carries no media type or access number.
 */
package com.huawei.xs.component.meeting.adapter;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.meeting.api.UCMeeting;

final class MeetingItemClickListener implements View.OnClickListener {
    MeetingItemClickListener(MeetingListAdapter owner, UCMeeting meeting) {
        this.owner = owner;
        this.meeting = meeting;
    }

    private final UCMeeting meeting;
    final MeetingListAdapter owner;

    @Override
    public final void onClick(View view) {
        // The frame is read at click time; a null frame makes the tap a no-op.
        if (this.owner.frame != null) {
            Intent intent = new Intent("event_item_click");
            intent.putExtra("param_meetingid", this.meeting.getMeetingId());
            intent.putExtra("param_submeetingid", this.meeting.getSubMeetingId());
            this.owner.frame.onIntentReceived(intent);
        }
    }
}
