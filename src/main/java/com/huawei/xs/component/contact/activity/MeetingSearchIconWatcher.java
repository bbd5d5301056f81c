/*
 * Ties nickFlag's visibility to the nickname field's contents: visible for one or more characters,
 * gone when the field is empty; only afterTextChanged reacts.
 */
package com.huawei.xs.component.contact.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 自动显示或隐藏清除昵称图标的监听
 */
final class MeetingSearchIconWatcher implements TextWatcher {
	final FRA_UCMeetingAddParticipantInMeeting meeting;

	MeetingSearchIconWatcher(FRA_UCMeetingAddParticipantInMeeting meeting) {
		this.meeting = meeting;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			meeting.nickFlag.setVisibility(View.VISIBLE);
		} else {
			// GONE removes the flag from layout entirely, so surrounding views shift when the
			// field empties.
			meeting.nickFlag.setVisibility(View.GONE);
		}
	}
}
