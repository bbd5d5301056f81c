/*
 * Title bar listener for the call settings screen. Only the back action does anything, closing the
 * activity; left and right button clicks are ignored.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;
import com.huawei.xs.component.base.widget.TitleBarListener;

final class CallSettingsDialogListener implements TitleBarListener {
	final ACT_UCCallSettings activity;

	CallSettingsDialogListener(final ACT_UCCallSettings activity) {
		this.activity = activity;
	}

	@Override
	public final void onLeftClick(View v) {
		// do nothing
	}

	@Override
	public final void onRightClick(View v) {
		// do nothing
	}

	@Override
	public final void onBackClick() {
		activity.finish();
	}
}
