/*
 * Handles the broadcast that answers a single-meeting query. On result code 0 it stores the
 * returned MeetingPartInfo in the recently-used cache kept by MeetingApi, where meetingKeys orders
 * the keys and meetingCache maps them to items, then tells the display listener with
 * DISPLAY_MEETING_RSP. Any other code reports FAIL, including the -1 used when the extra is
 * absent.
 */
package com.huawei.xs.component.meeting.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingPartInfo;

/**
 * 显示某一条会议的接收者
 */
final class DisplayMeetingReceiver extends BroadcastReceiver {

	DisplayMeetingReceiver(MeetingApi meetingApi) {
		this.meetingApi = meetingApi;
	}

	final MeetingApi meetingApi;

	@Override
	public final void onReceive(Context context, Intent intent) {
		int rsCode = intent.getIntExtra("PARAM_MEETING_RESULT_CODE", -1);
		LogHelper.logError(meetingApi.logTag,
		        "receiver--->displayMeetingReciever:resultCode=" + rsCode);
		if (rsCode == 0) {
			MeetingPartInfo item = (MeetingPartInfo) intent
			        .getSerializableExtra("PARAM_MEETING_INFO");
			if (item != null) {
				// The key format matches getCachedMeeting and removeCachedMeeting: the title
				// followed by the index, so a title of "Review" and an index of 7 give "Review7".
				String key = item.getTitle() + item.getIndex();
				// 若缓存池已存在，则移除
				if (!meetingApi.meetingKeys.remove(key)) {
					// 若超过缓存个数，则移除队尾
					if (MeetingApi.QUERY_MAX_MEETING_COUNT <= meetingApi.meetingKeys
					        .size()) {
						// Eviction runs only for a new key. When the list already holds 20 keys,
						// its last key and that key's cached item are dropped, so the list never
						// grows past QUERY_MAX_MEETING_COUNT.
						String tailKey = (String) meetingApi.meetingKeys
						        .removeLast();
						meetingApi.meetingCache.remove(tailKey);
					}
				}

				// 模式为3的加到队尾，其余加到队头
				if (3 == item.getMode()) {
					meetingApi.meetingKeys.addLast(key);
				}
				else {
					meetingApi.meetingKeys.addFirst(key);
				}

				// 加入缓存
				meetingApi.meetingCache.put(key, item);
			}

			if (meetingApi.displayMeetingListener != null) {
				meetingApi.displayMeetingListener.onStatesChanged(
				        MeetingApi.DISPLAY_MEETING_RSP, rsCode);
			}
		}
		else {
			if (meetingApi.displayMeetingListener != null) {
				meetingApi.displayMeetingListener
				        .onStatesChanged(MeetingApi.FAIL, rsCode);
			}
		}
	}
}
