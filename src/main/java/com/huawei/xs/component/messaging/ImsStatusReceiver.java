/*
 * Adjusts the notification ring delay from login status broadcasts, working with MessagingHandler
 * through the shared handler and notifyDelay.
 */
package com.huawei.xs.component.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class ImsStatusReceiver extends BroadcastReceiver {
	final MessagingApp app;

	ImsStatusReceiver(final MessagingApp messagingApp) {
		app = messagingApp;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		final int newStatus = intent.getIntExtra("new_status", -1);
		LogHelper.logDebug("APP_Messaging", (new StringBuilder()).append("Receive ims connect status change broadcast...")
				.append("status = ").append(newStatus).append(" , reason = ").append(intent.getIntExtra("reason", -1)).toString());
		// Status 1 schedules handler message 1, which sets notifyDelay to 0 after 3 s; status 2
		// puts the delay back to 3000 ms; any other value, including the default -1, changes
		// nothing.
		switch (newStatus) {
		case 1:
			app.handler.sendEmptyMessageDelayed(1, 3000L);
			break;
		case 2:
			app.notifyDelay = 3000;
			break;
		}
	}
}
