/*
 * When the feedback dialog is cancelled, passes -1 to the activity's updateProgress, the same
 * method the upload receiver and the timeout listener feed.
 */
package com.huawei.xs.component.setting.activity;

import android.content.DialogInterface;

final class FeedbackCancelListener implements DialogInterface.OnCancelListener {
	final ACT_UCFeedback activity;

	FeedbackCancelListener(final ACT_UCFeedback activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		activity.updateProgress(-1);
	}
}
