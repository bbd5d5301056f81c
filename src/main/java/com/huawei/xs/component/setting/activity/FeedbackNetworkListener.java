/*
 * On a timeout callback, shows a poor-network toast only while the wait dialog is still showing.
 * It then passes the result code to updateProgress whether or not the toast was shown.
 */
package com.huawei.xs.component.setting.activity;

import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.setting.StringRes;
import com.huawei.xs.widget.base.util.ToastHelper;

final class FeedbackNetworkListener implements TimeOutListener {
	final ACT_UCFeedback activity;

	FeedbackNetworkListener(final ACT_UCFeedback activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimeOut(int result) {
		if (activity.waitDialog != null && activity.waitDialog.isShowing()) {
			// waiting
			ToastHelper.showToast(activity.activity, StringRes.str_base_show_poor_network);
		}
		activity.updateProgress(result);
	}
}
