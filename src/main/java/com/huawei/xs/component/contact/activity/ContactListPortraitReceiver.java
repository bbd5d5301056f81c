/*
 * Forwards portrait-click intents to the contact list: only the event_portrait_click action
 * reaches onPortraitClickEvent, and every other action is ignored.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentListener;

/**
 * 头像点击广播接收者
 */
final class ContactListPortraitReceiver implements IntentListener {
	final FRA_UCContactList contactList;

	ContactListPortraitReceiver(FRA_UCContactList list) {
		contactList = list;
	}

	@Override
	public final void onIntentReceived(Intent intent) {
		if ("event_portrait_click".equals(intent.getAction())) {
			contactList.onPortraitClickEvent(intent);
		}
	}
}
