/*
 * Click handler that opens the device's native contacts from the group fragment's activity through
 * NativeContactsLauncher.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.contact.util.NativeContactsLauncher;

final class ContactsGroupClickListener implements View.OnClickListener {
	final FRA_UCContactsGroup group;

	ContactsGroupClickListener(FRA_UCContactsGroup group) {
		this.group = group;
	}

	@Override
	public final void onClick(View v) {
		NativeContactsLauncher.openNativeContacts(group.getActivity());
	}
}
