/*
 * Enables the feedback submit button only when the content field holds at least one character and
 * the reported state is checked. An empty field or an unchecked state disables it.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;
import com.huawei.xs.component.base.widget.CheckedChangeListener;

final class FeedbackFocusListener implements CheckedChangeListener {
	final ACT_UCFeedback activity;

	FeedbackFocusListener(final ACT_UCFeedback activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(View hasFocus, boolean isChecked) {
		if ((activity.feedbackContent.getEditableText().length() > 0) && isChecked)
			activity.titleBar.getRightButton().setEnabled(true);
		else {
			activity.titleBar.getRightButton().setEnabled(false);
		}
	}
}
