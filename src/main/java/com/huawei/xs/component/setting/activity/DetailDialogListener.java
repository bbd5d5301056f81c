package com.huawei.xs.component.setting.activity;

import android.view.View;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.widget.TitleBarListener;
import com.huawei.xs.widget.base.util.KeyboardUtil;

/**
 * Title bar handler for the detail screen; only right and back taps react, and both hide the soft
 * keyboard first.
 */
final class DetailDialogListener implements TitleBarListener {
	final ACT_UCDetail activity;

	DetailDialogListener(final ACT_UCDetail activity) {
		this.activity = activity;
	}

	@Override
	public final void onLeftClick(View v) {

	}

	@Override
	public final void onRightClick(View v) {
		// the keyboard is hiding if it was available
		KeyboardUtil.hideKeyboard(activity.activity);
		if (!ToastHelper.checkNetwork(activity.activity)) {
		}
	}

	@Override
	public final void onBackClick() {
		// the keyboard is hiding if it was available
		KeyboardUtil.hideKeyboard(activity.activity);
		activity.finish();
	}

}
