/*
 * Runs the meeting action confirmed in an alert dialog, chosen by the mode code given at
 * construction. The dialog is dismissed, and then the switch calls the conference, the helper or
 * the single participant that was passed in.
 */
package com.huawei.xs.component.meeting.biz;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingParticipant;
import com.huawei.xs.component.base.widget.XSPAlertDialog;

import java.util.List;

/**
 * 与会者对话框点击监听器 BIZ_AttendParticipantsControlHelp
 */
final class ParticipantDialogClickListener implements View.OnClickListener {
	final BIZ_AttendParticipantsControlHelp helper;

	final XSPAlertDialog dialog;
	/**
	 * The codes match those reported through ParticipantControlCallback: 15 invite all, 4 chair
	 * transfer, 16/17 hands up/down. 1 and 2 mute and unmute all.
	 */
	final int mode;
	final MeetingParticipant participant;
	final List participants;

	ParticipantDialogClickListener(BIZ_AttendParticipantsControlHelp help,
			XSPAlertDialog dialog, int mode,
			MeetingParticipant participant, List participants) {
		this.helper = help;
		this.dialog = dialog;
		this.mode = mode;
		this.participant = participant;
		this.participants = participants;
	}

	@Override
	public final void onClick(View v) {
		// The dialog closes for every mode, including codes the switch does not handle.
		dialog.dismissDialog();
		switch (mode) {
		case 1: // mute all (muteOrUnMuteAll)
			helper.conference.mute();
			break;
		case 2: // unmute all
			helper.conference.unMute();
			break;
		case 15: // 邀请全部
			LogHelper.logError("parthelp",
					"part--->invitePart---all--");
			// The stored list is handed to the helper as the set of participants to invite.
			helper.invitePartList(participants);
			break;
		case 4: // 转移主席权限
			LogHelper.logError("parthelp",
					"part--->translatePart--part name=="
							+ participant.getNumber());
			// participant must be non-null for modes 4, 16 and 17; the other modes do not use it.
			participant.transferChairRight();
			break;

		case 16:
			LogHelper.logError("parthelp",
					"part--->hands---up--");
			int handUp = participant.raiseHand(true);
			// isHandsUp changes only when the call returns 0; any other return value leaves it as
			// it was.
			if (handUp == 0) {
				// 举手
				helper.isHandsUp = true;
			}
			break;
		case 17:
			LogHelper.logError("parthelp",
					"part--->hands---down--");
			int handDown = participant.lowerHand(true);
			if (handDown == 0) {
				// 放下
				helper.isHandsUp = false;
			}
			break;

		default:
			break;
		}
	}

}
