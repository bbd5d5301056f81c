/*
 * Shows XSPLoginStateView only when the broadcast Uportal status is 3 and hides it otherwise. A
 * missing new_status reads as -1 and hides it.
 */
package com.huawei.xs.component.login.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogHelper;

final class UportalStatusReceiver extends BroadcastReceiver {
	final XSPLoginStateView view;

	UportalStatusReceiver(XSPLoginStateView view) {
		this.view = view;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		int status = intent.getIntExtra("new_status", -1);
		// stat_code is read only for logging; visibility depends on status alone.
		long value = intent.getLongExtra("stat_code", -1L);
		LogHelper.logDebug(XSPLoginStateView.TAG, (new StringBuilder(
				"Uportal uportalStatus = ")).append(status)
				.append(" ,reason = ").append(value).toString());
		switch (status) {
		default:
			view.setVisibility(View.GONE);
			break;

		case 3:
			view.setVisibility(View.VISIBLE);
			break;
		}
	}
}
