/*
 * Title bar for FRA_UCMeetingAddParticipantInMeeting. Back reports cancellation to the fragment's
 * callback, and the right button passes the phone number and nickname to it once validateInput
 * accepts the fragment.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class MeetingActionListener implements TitleBarListener {
	final FRA_UCMeetingAddParticipantInMeeting meeting;

	MeetingActionListener(FRA_UCMeetingAddParticipantInMeeting meeting) {
		this.meeting = meeting;
	}

	@Override
	public final void onBackClick() {
		if (meeting.callback != null) {
			meeting.callback.onPickCancelled();
		}
	}

	@Override
	public final void onLeftClick(View v) {

	}

	@Override
	public final void onRightClick(View v) {
		if (FRA_UCMeetingAddParticipantInMeeting.validateInput(meeting)) {
			if (meeting.callback != null) {
				// Arguments go in the order phone number, then nickname; with a null callback both
				// actions do nothing.
				meeting.callback.addContacts(meeting.phoneNumber, meeting.nickName);
			}
		}
	}
}
