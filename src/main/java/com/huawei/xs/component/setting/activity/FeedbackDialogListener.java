/*
 * Title bar listener for the feedback screen. The right button hides the soft keyboard and asks
 * for upload confirmation only when ToastHelper.checkNetwork passes. Back hides the keyboard and
 * closes the screen; left clicks are ignored.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.widget.TitleBarListener;
import com.huawei.xs.widget.base.util.KeyboardUtil;

final class FeedbackDialogListener implements TitleBarListener {
	final ACT_UCFeedback activity;

	FeedbackDialogListener(final ACT_UCFeedback activity) {
		this.activity = activity;
	}

	@Override
	public final void onLeftClick(View v) {

	}

	@Override
	public final void onRightClick(View v) {
		// the keyboard is hiding if it was available
		KeyboardUtil.hideKeyboard(activity.activity);
		if (ToastHelper.checkNetwork(activity.activity)) {
			activity.showUploadConfirmDialog();
		}
	}

	@Override
	public final void onBackClick() {
		// the keyboard is hiding if it was available
		KeyboardUtil.hideKeyboard(activity.activity);
		activity.finish();
	}

}
