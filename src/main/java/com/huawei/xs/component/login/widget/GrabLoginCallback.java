/*
 * Handles GrabLogin results for the WidgetLogin reached through GrabLoginClickListener. Success
 * saves the user name and starts login. Failure clears the password and reports the status code. A
 * timeout only closes a dialog that is still open, with a toast.
 */
package com.huawei.xs.component.login.widget;

import android.content.Intent;
import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;

final class GrabLoginCallback extends ResultListener {
	final GrabLoginClickListener outer;

	GrabLoginCallback(GrabLoginClickListener loginClickListener) {
		outer = loginClickListener;
	}

	@Override
	public final void onFailure(ResultInfo resultInfo) {
		LogHelper.logDebug(outer.login.tag, "GrabLogin fail.");
		outer.login.waitingDialog.dismiss();
		// The long from getSize() serves as the status code that is forwarded to the event
		// listener below.
		long code = resultInfo.getSize();
		// All pending login timeouts are cancelled because this attempt has already ended.
		outer.login.loginService.cancelAllTimeOut();
		outer.login.getPasswordEdit().setText("");
		outer.login.getPasswordEdit().requestFocus();
		if (outer.login.eventListener != null) {
			Intent intent = new Intent(
					"com.huawei.xs.component.login.widget.EVENT_UPORTAL_STATUS_CHANGED");
			intent.putExtra(
					"com.huawei.xs.component.login.widget.PARAM_STATUS_CODE",
					code);
			outer.login.eventListener.onIntentReceived(intent);
		}
	}

	@Override
	public final void onProgress(ResultInfo resultInfo) {
		super.onProgress(resultInfo);
	}

	@Override
	public final void onSuccess(ResultInfo resultInfo) {
		LogHelper.logDebug(
				outer.login.tag,
				"Grab login Uportal success and IMS is ready to login.");
		// The user name is saved before login() starts the IMS step.
		outer.login.saveLastUserName();
		outer.login.login();
	}

	@Override
	public final void onTimeout(ResultInfo resultInfo) {
		// The toast shows only while the dialog is still up, so a timeout after the dialog has
		// closed stays silent.
		if (outer.login.waitingDialog.isShowing()) {
			outer.login.waitingDialog.dismiss();
			Toast.makeText(outer.login.context, ComponentResourceIds.try_login_login_time_tips,
					Toast.LENGTH_SHORT).show();
		}
	}
}
