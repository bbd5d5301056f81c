/*
 * Reacts to login timeouts by id. Id 0 warns with a toast, closes the dialog, and logs out of IMS
 * and, if enabled, of Uportal. Id 1 only closes a dialog that is showing.
 */
package com.huawei.xs.component.login.widget;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.service.TimeOutListener;

final class LoginTimeoutListener implements TimeOutListener {
	final WidgetLogin outer;

	LoginTimeoutListener(WidgetLogin outer) {
		this.outer = outer;
	}

	@Override
	public final void onTimeOut(int status) {
		if (status == 0) {
			ToastHelper.showToast(outer.context,
					ComponentResourceIds.try_login_login_long_time_tips);
			if (outer.waitingDialog.isShowing()) {
				outer.waitingDialog.dismiss();
			}
			LoginApi.logout();
			if (outer.uportalLogin) {
				UportalApi.logout();
			}
		}
		// Id 1 is the timeout that LoginCancelListener starts after the user cancels.
		if (1 == status && outer.waitingDialog.isShowing()) {
			outer.waitingDialog.dismiss();
		}
	}
}
