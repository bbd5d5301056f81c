/*
 * Turns a click on a history row into an Intent that carries the row meeting's "meetingId" and
 * "subMeetingId" extras, and hands it to the adapter's itemClickHandler. When no handler is set,
 * the click is only logged. The handler is read at click time, so one set after binding still
 * receives later clicks.
 */
package com.huawei.xs.component.meeting.adapter;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.meeting.api.UCMeeting;

final class HistoryItemClickListener implements View.OnClickListener
{
    final MeetingHistoryAdapter self;

    final UCMeeting meetingItem;

    HistoryItemClickListener(MeetingHistoryAdapter porter, UCMeeting item)
    {
    	self = porter;
    	meetingItem = item;
    }

    @Override
    public final void onClick(View v)
    {
        LogHelper.logDebug(self.logTag, "FRA_UCHistoryMeetingList--->" + this.meetingItem.getMeetingId() + " " + this.meetingItem.getSubMeetingId());

        Intent param = new Intent();
        param.putExtra("meetingId", this.meetingItem.getMeetingId());
        param.putExtra("subMeetingId", this.meetingItem.getSubMeetingId());

        if (self.itemClickHandler != null)
        {
            self.itemClickHandler.onIntentReceived(param);
        }
    }
}
