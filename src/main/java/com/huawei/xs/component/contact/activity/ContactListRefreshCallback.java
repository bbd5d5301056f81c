package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.contact.service.Refreshable;

/**
 * 联系人刷新回调
 */
final class ContactListRefreshCallback implements Refreshable {
	final FRA_UCContactList contactList;

	ContactListRefreshCallback(FRA_UCContactList list) {
		contactList = list;
	}

	@Override
	public final void refresh() {
		// Every refresh notification lets the next scroll load the portraits again.
		contactList.needsPortraitLoad = true;
	}
}
