/*
 * Receiver owned by ClearCallHideNotificationService that cancels a notification and stops that
 * service once a status change reports status 0.
 */
package com.huawei.xs.component.call.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.xs.widget.base.util.NotificationCanceller;

final class StatusChangedReceiver extends BroadcastReceiver {
	final ClearCallHideNotificationService service;

	StatusChangedReceiver(ClearCallHideNotificationService service) {
		this.service = service;
	}

	public final void onReceive(Context context, Intent intent) {
		int newStatus = intent.getIntExtra("new_status", 0);
		// A broadcast without a new_status extra also reads as 0 and stops the service.
		if (newStatus == 0) {
			NotificationCanceller.cancelNotification();
			service.stopSelf();
		}
	}
}
