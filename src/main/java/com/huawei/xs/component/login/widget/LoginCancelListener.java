/*
 * Runs when the user cancels the login dialog. It shows a cancelling message, restarts the
 * timeout, and logs out of IMS and, when enabled, of Uportal.
 */
package com.huawei.xs.component.login.widget;

import android.content.DialogInterface;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;

final class LoginCancelListener implements DialogInterface.OnCancelListener {
	final WidgetLogin outer;

	LoginCancelListener(WidgetLogin outer) {
		this.outer = outer;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		LogHelper.logDebug(outer.tag, "XSPLogin onCancel(), the user cancel login.");
		outer.uportalConnected = true;
		outer.waitingDialog.dismiss();
		// The dialog is dismissed and shown again so that it stays up with the cancel message.
		outer.waitingDialog.setMessage(ComponentResourceIds.login_msg_cancel_login);
		outer.waitingDialog.show();
		outer.loginService.cancelAllTimeOut();
		// Id 1 matches the branch in LoginTimeoutListener that only closes the dialog, here after
		// 8000 ms.
		outer.loginService.startTimeOut(8000, 1);
		LoginApi.logout();
		if (outer.uportalLogin) {
			UportalApi.logout();
		}
	}
}
