/*
 * Drives nickFlag from the nickname field: any non-empty text makes it visible, and an empty field
 * removes it; only afterTextChanged is implemented.
 */
package com.huawei.xs.component.contact.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 自动显示或隐藏清除昵称图标的监听
 */
final class ParticipantPlaceholderWatcher implements TextWatcher {
	final FRA_UCMeetingAddParticipant participant;

	ParticipantPlaceholderWatcher(FRA_UCMeetingAddParticipant participant) {
		this.participant = participant;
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
			participant.nickFlag.setVisibility(View.VISIBLE);
		} else {
			// GONE takes the flag out of layout, not just out of sight.
			participant.nickFlag.setVisibility(View.GONE);
		}
	}
}
