/*
 * Makes a click on this view act as a click on the upload_run_log view, so both run that view's
 * own click handling.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;
import com.huawei.xs.component.setting.SettingResourceIds;

final class FeedbackRunLogClickListener implements View.OnClickListener {
	final ACT_UCFeedback activity;

	FeedbackRunLogClickListener(final ACT_UCFeedback activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.findViewById(SettingResourceIds.upload_run_log).performClick();
	}
}
