/*
 * Handles meeting-list broadcasts for the notification page: on result code 0 it replaces the
 * contents of the page's shared messages list with the received meeting items, and in every case
 * it then starts a list refresh. It fills the same list that MeetingStatusReceiver scans and
 * RefreshMessagesTask later replaces.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingListItem;
import com.huawei.rcs.meeting.MeetingPageInfo;

import java.util.List;

final class MeetingListReceiver extends BroadcastReceiver {
	//会议改变广播处理
	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing code reads as -1, so it is treated like any other failure and leaves the list
		// untouched.
		int rsCode = intent.getIntExtra("PARAM_MEETING_RESULT_CODE", -1);
		LogHelper.logDebug("ACT_UCNotificationShowPage", "listMeetingReciever========= rsCode="+rsCode);
		if(rsCode == 0)
		{
			MeetingPageInfo meetingPageInfo = (MeetingPageInfo) intent.getSerializableExtra("PARAM_MEETING_LIST_MEETING_RESULT");
			if (!page.messages.isEmpty())
				page.messages.clear();
			
			// A null page info or a null item list leaves the list empty instead of keeping the
			// old entries.
			if (meetingPageInfo != null && meetingPageInfo.getItems() != null) {
				for (MeetingListItem meetingLsItem : (List<MeetingListItem>) meetingPageInfo.getItems()) {
					page.messages.add(meetingLsItem);
					LogHelper.logDebug("ACT_UCNotificationShowPage", "resultCode = 0, MeetingId = " + meetingLsItem.getMeetingId());
				}
			} else {
				page.messages.clear();
			}
		}else
		{
			LogHelper.logDebug("ACT_UCNotificationShowPage", "resultCode != 0");
		}
		
		// Runs on both paths, so a refresh is started even when the code is not 0.
		ACT_UCNotificationShowPage.startRefreshTask(page, false);
	}

	MeetingListReceiver(ACT_UCNotificationShowPage page) {
		this.page = page;
	}

	final com.huawei.xs.component.messaging.activity.ACT_UCNotificationShowPage page;
}
