/*
 * Reacts to meeting-status broadcasts by reading the conference's status code through
 * MeetingBaseApi and updating every ConferenceItem in the page's messages list that carries the
 * same conference ID, then redrawing through the adapter. Status 3 marks the item for refresh and
 * clears its joined and active flags. Status 2 marks it joined and inactive, and any other code
 * marks it active.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingBaseApi;
import com.huawei.rcs.meeting.MeetingEventInfo;
import com.huawei.xs.component.messaging.adapter.ConferenceItem;
import com.huawei.xs.component.messaging.adapter.NotificationItem;

import java.util.List;

final class MeetingStatusReceiver extends BroadcastReceiver {
	//会议状态改变广播处理
	@Override
	public void onReceive(Context context, Intent intent) {
		// The broadcast must carry a MeetingEventInfo extra, because its conference ID is read
		// directly from it.
		MeetingEventInfo meetingEvent = (MeetingEventInfo) intent.getSerializableExtra("PARAM_MEETING_EVENT_BASE_INFO");
		String conferenceId = meetingEvent.getConferenceId();//会议ID
		int meetingStatusCode = MeetingBaseApi.getInfoInt(conferenceId, 44, 3);
		LogHelper.logDebug("NotificationAdapter", "meetingStatusCode="+meetingStatusCode);
		//更新会议
		for(Object item : (List<?>) page.messages)
		{
			// Only conference items are updated; any other item type in the page's list is skipped.
			if(item instanceof ConferenceItem && conferenceId.equals(((ConferenceItem)item).getConferenceId()))
			{
				// The loop does not stop at the first match, so several items sharing one
				// conference ID all get the same update.
				if(3 == meetingStatusCode)
				{
					((ConferenceItem)item).setNeedsRefresh(true);
					((ConferenceItem)item).restore(false);
					((ConferenceItem)item).setJoined(false);
					((ConferenceItem)item).setActive(false);
				}
				else if (2 == meetingStatusCode)
				{
					((ConferenceItem)item).setJoined(true);
					((ConferenceItem)item).setNeedsRefresh(false);
					((ConferenceItem)item).restore(false);
					((ConferenceItem)item).setActive(false);
				}
				else
				{
					((ConferenceItem)item).setActive(true);
				}
			}
		}
		// Notified once after the loop, even when no item matched.
		page.adapter.notifyDataSetChanged();
	}

	MeetingStatusReceiver(ACT_UCNotificationShowPage page) {
		this.page = page;
	}

	final com.huawei.xs.component.messaging.activity.ACT_UCNotificationShowPage page;
}
