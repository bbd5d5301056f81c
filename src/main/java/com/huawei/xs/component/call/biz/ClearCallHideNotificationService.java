/*
 * Service that listens on the app's local broadcasts for call status changes through
 * StatusChangedReceiver, which cancels a notification and stops this service on status 0. The
 * receiver is registered in onCreate and unregistered in onDestroy. The service cannot be bound,
 * because onBind returns null.
 */
package com.huawei.xs.component.call.biz;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

public class ClearCallHideNotificationService extends Service {
	
	private LocalBroadcastManager notificationManager;
	
	 private BroadcastReceiver stopReceiver = new StatusChangedReceiver(this);
		
	public IBinder onBind(Intent intent) {
		return null;
	}
		
	public void onCreate() {
		super.onCreate();
		notificationManager = LocalBroadcastManager.getInstance(this);
		notificationManager.registerReceiver(stopReceiver, new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED"));
	}
	
	public void onDestroy() {
		super.onDestroy();
		if(null != notificationManager){
			notificationManager.unregisterReceiver(stopReceiver);
		}
	}
}
