/*
 * Forwards a click on this view to the service terms switch via performClick, firing the switch's
 * own click behaviour.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

final class FeedbackSubmitClickListener implements View.OnClickListener {
	final ACT_UCFeedback activity;

	FeedbackSubmitClickListener(final ACT_UCFeedback activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.serviceTermsSwitch.performClick();
	}
}
