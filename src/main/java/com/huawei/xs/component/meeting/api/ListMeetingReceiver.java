/*
 * Handles the broadcast that answers a meeting-list query. It copies the returned page into
 * MeetingApi's paging fields and grouped list, then notifies the list listener with
 * LIST_MEETING_RSP on code 0, or with FAIL for any other code, including the -1 used when the code
 * is absent.
 */
package com.huawei.xs.component.meeting.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingPageInfo;
import com.huawei.xs.component.meeting.util.MeetingHelper;

/**
 * 查询全部会议的接收者
 * 
 */
final class ListMeetingReceiver extends BroadcastReceiver {

	ListMeetingReceiver(MeetingApi meetingApi) {
		this.meetingApi = meetingApi;
	}

	final MeetingApi meetingApi;

	@Override
	public final void onReceive(Context context, Intent intent) {
		int rsCode = intent.getIntExtra("PARAM_MEETING_RESULT_CODE", -1);
		LogHelper.logDebug(meetingApi.logTag,
		        "listmeeting--->listMeetingReceiver rsCode=" + rsCode);
		if (rsCode == 0) {
			MeetingPageInfo result = (MeetingPageInfo) intent
			        .getSerializableExtra("PARAM_MEETING_LIST_MEETING_RESULT");
			if (result != null && result.getItems() != null) {
				// These fields drive loadMoreMeeting: hasNextMeeting and meetingCount decide the
				// number sent in the next request. meetingList holds the items as grouped by
				// MeetingHelper.groupByDate using the context saved by init.
				meetingApi.hasNextMeeting = result.hasMore();
				meetingApi.meetingCount = result.getItems().size();
				LogHelper.logDebug(meetingApi.logTag,
				        "listmeeting--->listMeetingReceiver curListMeetingSize="
				                + meetingApi.meetingCount);
				meetingApi.totalMeetingCount = result.getCount();
				meetingApi.meetingList = MeetingHelper.groupByDate(
				        meetingApi.context, result.getItems());
			}
			else {
				// A success with no page or no item list clears all paging state and sets
				// meetingList to null, yet the listener is still told the request succeeded.
				meetingApi.resetMeetingList();
			}

			if (meetingApi.listMeetingListener != null) {
				meetingApi.listMeetingListener.onStatesChanged(
				        MeetingApi.LIST_MEETING_RSP, rsCode);
			}
		}
		else {
			if (meetingApi.listMeetingListener != null) {
				meetingApi.listMeetingListener.onStatesChanged(
				        MeetingApi.FAIL, rsCode);
			}
		}
	}
}
