package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.util.SearchLauncher;

final class MainContactsClickListener implements View.OnClickListener {
	final FRA_UCMainContacts contacts;

	MainContactsClickListener(FRA_UCMainContacts contacts) {
		this.contacts = contacts;
	}

	@Override
	public final void onClick(View v) {
		// Hides the title bar and launches search with 5; the contact menu is dismissed only after
		// that.
		FRA_UCMainContacts.hideTitleBar(contacts);
		SearchLauncher.startSearch(contacts.getActivity(), 5);
		contacts.contactMenu.dismiss();
	}
}
