/*
 * Keeps the feedback screen's remaining-character tip and submit button in step with the typed
 * text. onTextChanged stores the current text on the activity, and afterTextChanged reads it back.
 */
package com.huawei.xs.component.setting.activity;

import android.text.Editable;
import android.text.TextWatcher;
import com.huawei.xs.component.setting.StringRes;

final class FeedbackTextWatcher implements TextWatcher {
	final ACT_UCFeedback activity;

	FeedbackTextWatcher(final ACT_UCFeedback activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.tipText = s;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (activity.tipText.length() > 0) {
			// The remaining count is 150 minus the length, floored at 0: 140 characters gives 10,
			// and 160 gives 0.
			activity.remainWordsTip.setText(activity.getString(StringRes.str_base_show_left, ((150 - activity.tipText
					.length()) > 0) ? (150 - activity.tipText.length()) : 0));

			// Typing enables submit only if the service terms switch is checked; while text
			// remains, it never disables the button here.
			if (activity.serviceTermsSwitch.isChecked()) {
				activity.titleBar.getRightButton().setEnabled(true);
			}
		} else {
			activity.remainWordsTip.setText(activity.getString(StringRes.str_base_show_max_input_characters, 150));
			activity.titleBar.getRightButton().setEnabled(false);
		}
	}

}
