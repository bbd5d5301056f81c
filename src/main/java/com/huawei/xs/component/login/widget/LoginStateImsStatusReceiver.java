/*
 * Shows XSPLoginStateView only while the broadcast IMS status equals 3 and hides it for every
 * other value. A missing extra reads as -1 and also hides it.
 */
package com.huawei.xs.component.login.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogHelper;

final class LoginStateImsStatusReceiver extends BroadcastReceiver {
	final XSPLoginStateView view;

	LoginStateImsStatusReceiver(XSPLoginStateView view) {
		this.view = view;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		int status = intent.getIntExtra("new_status", -1);
		// reason is read only for the log line.
		int reason = intent.getIntExtra("reason", -1);
		LogHelper.logDebug(XSPLoginStateView.TAG,
				(new StringBuilder(
						"Receive ims connect status change broadcast...status = "))
						.append(status).append(" , reason = ")
						.append(reason).toString());
		switch (status) {
		// default is listed first, but switch matches by value, so 3 still reaches its own case.
		default:
			view.setVisibility(View.GONE);
			break;

		case 3:
			view.setVisibility(View.VISIBLE);
			break;
		}
	}
}
