/*
 * Handles invite and hang-up responses, reports them as operation 7 or 8, and maintains the
 * helper's group-call flags. A successful invite rebuilds the call arrays. When isNewCalls is set,
 * it also locks the session and is reported as operation 15, after which isNewCalls is cleared.
 */
package com.huawei.xs.component.meeting.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingEventInfo;

/**
 * 邀请和挂断广播
 */
final class InviteHangupReceiver extends BroadcastReceiver {
	/**
	 * 与会者控制帮助类
	 */
	final BIZ_AttendParticipantsControlHelp helper;

	InviteHangupReceiver(BIZ_AttendParticipantsControlHelp help) {
		this.helper = help;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (!TextUtils.isEmpty(action)) {
			int operation = 0;
			MeetingEventInfo info = BIZ_AttendParticipantsControlHelp
					.getMeetingEventInfo(intent);

			if (action.equals("com.huawei.rcs.meeting.INVITE_PARTICIPANT_RSP")) {
				// 收到与会者应答的回调事件
				operation = 7;
				LogHelper.logError("parthelp",
						"receiver--->MeetingBaseApi."
								+ "EVENT_MEETING_INVITE_PARTICIPANT_RSP resultCode:" + info.getResultCode());
			} else if (action
					.equals("com.huawei.rcs.meeting.HANGUP_PARTICIPANT_RSP")) {
				/// 挂断与会者
				operation = 8;
				LogHelper.logError("parthelp",
						"receiver--->MeetingBaseApi."
								+ "EVENT_MEETING_HANGUP_PARTICIPANT_RSP resultCode:" + info.getResultCode());
			}
			// 操作成功
			if (info.getResultCode() == 0) {
				if (operation == 7) {
					helper.setCallArrays();
					if (helper.isNewCalls) {
						MeetingSessionState.getInstance()
								.setLocked(helper.isNewCalls);
						// 邀请全部与会者
						operation = 15;
					}
					helper.isNewCalls = false;
				}

				// This receiver checks for a missing listener before reporting.
				if (null != helper.listener) {
					helper.listener.onOperationResult(operation,
							ControlResult.SUCCESS, 0);
				}
			} else {
				// On failure, a pending group invite is reported as 15 whichever action arrived.
				if (helper.isNewCalls) {
					operation = 15;
				}
				int reason = info.getReason();
				if (null != helper.listener) {
					helper.listener.onOperationResult(operation,
							ControlResult.FAILED, reason);
				}

				// Flags and call ids are reset only while operation is still 7, which excludes
				// failures already remapped to 15 above.
				if (operation == 7) {
					helper.isCallAll = false;
					helper.isCallSingle = false;
					helper.callId = -1L;
					helper.isNewCalls = false;
					helper.callIds = null;
				}
			}
		}
	}

}
