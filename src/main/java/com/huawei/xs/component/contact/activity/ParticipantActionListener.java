package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

/**
 * Title-bar listener for FRA_UCMeetingAddParticipant. The back and right actions read the
 * fragment, and the right action runs validateInput() first and goes on only while
 * participantCallback is non-null.
 */
final class ParticipantActionListener implements TitleBarListener {
	final FRA_UCMeetingAddParticipant participant;

	ParticipantActionListener(FRA_UCMeetingAddParticipant participant) {
		this.participant = participant;
	}

	@Override
	public final void onBackClick() {
		if (participant.participantCallback != null) {
			ParticipantSelector callback = participant.participantCallback;
		}
	}

	@Override
	public final void onLeftClick(View v) {

	}

	@Override
	public final void onRightClick(View v) {
		if (participant.validateInput()) {
			if (participant.participantCallback != null) {
				ParticipantSelector callback = participant.participantCallback;
				// Values are gathered in the order phone number, email, nickname.
				String[] values = { participant.phoneNumber, participant.email, participant.nickName };
			}
		}
	}
}
