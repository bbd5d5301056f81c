/*
 * Reports the chair-transfer response to the helper's listener as operation 4. A result code of 0
 * is reported as SUCCESS; any other code is reported as FAILED with the event's reason.
 */
package com.huawei.xs.component.meeting.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingEventInfo;

final class TransferChairReceiver extends BroadcastReceiver {
	/**
	 * 与会者控制帮助类
	 */
	final BIZ_AttendParticipantsControlHelp helper;

	TransferChairReceiver(BIZ_AttendParticipantsControlHelp help) {
		this.helper = help;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// This log line is written for every broadcast, before the action is checked for
		// emptiness.
		LogHelper
				.logError(
						"parthelp",
						"receiver--->MeetingBaseApi.EVENT_MEETING_TRANSFER_CHAIRRIGHT_RSP");
		String action = intent.getAction();
		if (!TextUtils.isEmpty(action)) {
			MeetingEventInfo info = BIZ_AttendParticipantsControlHelp
					.getMeetingEventInfo(intent);
			if (info.getResultCode() == 0) {
				helper.listener.onOperationResult(4,
						ControlResult.SUCCESS, 0);
			} else {
				int reason = info.getReason();
				helper.listener.onOperationResult(4,
						ControlResult.FAILED, reason);
			}
		}

	}

}
