/*
 * Reacts to a tab-click broadcast. When the contacts tab is tapped, it scrolls the flat contact
 * list to the top or collapses every group, depending on isGroup.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 当联系人标签被点击时的广播接收
 */
final class ContactTabReceiver extends BroadcastReceiver {
	final FRA_UCMainContacts contacts;

	ContactTabReceiver(FRA_UCMainContacts contacts) {
		this.contacts = contacts;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String tabId = intent.getStringExtra("tab_tag");
		// Calling equals on the literal keeps a missing tab_tag extra (null) from throwing;
		// broadcasts for any other tab are ignored.
		if ("CONTACT_TAB_ID".equals(tabId)) {
			if (!contacts.isGroup) {
				contacts.contactListFragment.scrollToTop();
			} else {
				contacts.groupFragment.collapseAllGroups();
			}
		}
	}
}
