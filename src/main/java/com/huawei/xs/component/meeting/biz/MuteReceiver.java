/*
 * Reports mute and unmute responses to the helper's listener as operation 5 or 6. A result code of
 * 0 is reported as SUCCESS with error code 0; any other code is reported as FAILED with the
 * event's reason.
 */
package com.huawei.xs.component.meeting.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingEventInfo;

final class MuteReceiver extends BroadcastReceiver {
	/**
	 * 与会者控制帮助类
	 */
	final BIZ_AttendParticipantsControlHelp helper;

	MuteReceiver(BIZ_AttendParticipantsControlHelp help) {
		this.helper = help;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (!TextUtils.isEmpty(action)) {
			// Any other non-empty action is still read and reported, with operation 0.
			int operation = 0;
			// 收到mute 的通知
			if (action.equals("com.huawei.rcs.meeting.MUTE_PARTICIPANT_RSP")) {
				LogHelper
						.logError(
								"parthelp",
								"receiver--->MeetingBaseApi.EVENT_MEETING_MUTE_PARTICIPANT_RSP");
				operation = 5;
			} else if (action
					.equals("com.huawei.rcs.meeting.UNMUTE_PARTICIPANT_RSP")) {
				LogHelper
						.logError(
								"parthelp",
								"receiver--->MeetingBaseApi.EVENT_MEETING_UNMUTE_PARTICIPANT_RSP");
				operation = 6;
			}

			MeetingEventInfo info = BIZ_AttendParticipantsControlHelp
					.getMeetingEventInfo(intent);

			if (info.getResultCode() == 0) {
				helper.listener.onOperationResult(operation,
						ControlResult.SUCCESS, 0);
			} else {
				int reason = info.getReason();
				helper.listener.onOperationResult(operation,
						ControlResult.FAILED, reason);
			}
		}
	}
}
