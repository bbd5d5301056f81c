/*
 * Receives Uportal connection results for WidgetLogin. Success moves on to IMS login. Failure
 * closes the dialog and reports the status code. Progress code 5 opens the other-terminal dialog
 * with a delayed task, and timeouts are ignored.
 */
package com.huawei.xs.component.login.widget;

import android.content.Intent;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;

final class UportalStatusCallback extends ResultListener {
	final WidgetLogin outer;

	UportalStatusCallback(WidgetLogin outer) {
		this.outer = outer;
	}

	@Override
	public final void onFailure(ResultInfo result) {
		outer.waitingDialog.dismiss();
		long code = result.getSize();
		LogHelper.logDebug(outer.tag, "Uportal is disconnected");
		// Only code 1 clears and refocuses the password field, but every failure code is still
		// forwarded to the listener.
		if (1L == code) {
			outer.getPasswordEdit().setText("");
			outer.getPasswordEdit().requestFocus();
		}
		if (outer.eventListener != null) {
			Intent intent = new Intent(
					"com.huawei.xs.component.login.widget.EVENT_UPORTAL_STATUS_CHANGED");
			intent.putExtra(
					"com.huawei.xs.component.login.widget.PARAM_STATUS_CODE",
					code);
			outer.eventListener.onIntentReceived(intent);
		}
	}

	@Override
	public final void onProgress(ResultInfo result) {
		long code = result.getSize();
		// Any progress report cancels timeout id 0, whose expiry brings the long-time toast and
		// logout in LoginTimeoutListener.
		outer.loginService.cancelTimeOut(0);
		if (5L == code) {
			outer.showOtherTerminalDialog();
			// timeoutTask runs 29000 ms later unless it is removed from the handler.
			outer.handler.postDelayed(outer.timeoutTask, 29000L);
		}
	}

	@Override
	public final void onSuccess(ResultInfo result) {
		LogHelper.logDebug(outer.tag,
				"Uportal is connected and IMS is ready to login.");
		// Same hand-off as GrabLoginCallback.onSuccess: saveLastUserName first, then login().
		outer.saveLastUserName();
		outer.login();
	}

	@Override
	public final void onTimeout(ResultInfo result) {
	}
}
