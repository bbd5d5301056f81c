/*
 * When the user backs out of the call-way picker, saves the chosen call way under SELECTED_CALLWAY
 * in the DEFAULT_APP_CALL_BACK_PREF store. It also hands the same value back to the caller as a
 * RESULT_OK extra.
 */
package com.huawei.xs.component.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.widget.TitleBarListener;

final class CallWaysConfirmListener implements TitleBarListener {
	final ACT_UCCallWays activity;

	CallWaysConfirmListener(final ACT_UCCallWays activity) {
		this.activity = activity;
	}

	@Override
	public final void onLeftClick(View v) {

	}

	@Override
	public final void onRightClick(View v) {

	}

	@Override
	public final void onBackClick() {
		PrefsHelper.init(activity, "DEFAULT_APP_CALL_BACK_PREF");
		PrefsHelper.putString("SELECTED_CALLWAY", activity.callWay);
		Intent intent = new Intent();
		intent.putExtra("SELECTED_CALLWAY", activity.callWay);
		// The result is set before finish so the starting activity receives it.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
