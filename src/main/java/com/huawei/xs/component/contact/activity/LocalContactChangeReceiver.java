/*
 * On any broadcast delivered to it, asks the fragment's handler to reload local contacts, so the
 * reload runs as a posted message instead of inside onReceive.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

/**
 * 监听本地联系人变化
 */
final class LocalContactChangeReceiver extends BroadcastReceiver {
	final FRA_UCMeetingLocalContact localContact;

	LocalContactChangeReceiver(FRA_UCMeetingLocalContact localContact) {
		this.localContact = localContact;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		LogHelper.logError("FRA_UCMeetingLocalContact", "contact--->localContactReveiver");
		// The what value 0 carries no meaning for LocalContactLoadHandler, which ignores it.
		localContact.mHandler.sendEmptyMessage(0);

	}
}
