/*
 * Handles the response to removing an offline participant and drives a one-at-a-time deletion
 * queue kept on the helper. Each response is reported as operation 3. The receiver then drops
 * helper.deletingPart from deleteList, the session contacts and the selected ids, and either
 * starts deleting the next queued participant or clears isDeleting once the queue is empty.
 */
package com.huawei.xs.component.meeting.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingEventInfo;
import com.huawei.rcs.meeting.MeetingParticipant;

/**
 * 删除与会者广播
 */
final class DeleteOfflinePartReceiver extends BroadcastReceiver {
	/**
	 * 与会者控制帮助类
	 */
	final BIZ_AttendParticipantsControlHelp helper;

	DeleteOfflinePartReceiver(BIZ_AttendParticipantsControlHelp help) {
		this.helper = help;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		LogHelper.logError("parthelp",
				"receiver--->MeetingBaseApi.EVENT_MEETING_DELETE_OFFLINEPART_RSP");
		String action = intent.getAction();
		if (!TextUtils.isEmpty(action)) {
			MeetingEventInfo info = BIZ_AttendParticipantsControlHelp
					.getMeetingEventInfo(intent);
			int operation = 3;
			int state = info.getResultCode();
			if (info.getResultCode() == 0) {
				helper.listener.onOperationResult(operation,
						ControlResult.SUCCESS, 0);
			} else {
				int reason = info.getReason();
				helper.listener
						.onOperationResult(operation, ControlResult.FAILED,
								reason);
			}

			// This cleanup runs on success and on failure alike; the raw result code is passed on
			// as the state.
			if (null != helper.deletingPart) {
				// 从待删除列表中移除当前与会者
				helper.deleteList.remove(helper.deletingPart);
				LogHelper
						.logError(
								"parthelp",
								"part--->DELETE_OFFLINEPART:state="
										+ state
										+ "   currentDelete name=="
										+ helper.deletingPart.getNumber()
										+ "  size="
										+ helper.deleteList.size());

				// 从会议状态中移除该与会者并通知界面更新
				MeetingSessionState.getInstance().getContacts()
						.remove(helper.deletingPart);
				MeetingSessionState.getInstance().getSelectedIds()
						.remove(helper.deletingPart.getParticipantId());
				helper.listener.onParticipantRemoved(helper.deletingPart, state);
				if (helper.deleteList.size() > 0) {
					// Each response sends the next request, so the queue drains in list order.
					helper.deletePartOffline((MeetingParticipant) helper.deleteList.get(0));
				} else {
					helper.isDeleting = false;
				}
			}
		}
	}

}
