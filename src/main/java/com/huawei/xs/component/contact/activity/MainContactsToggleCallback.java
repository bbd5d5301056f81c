/*
 * Title-bar handler for the main contacts fragment. The left button switches the contact view, the
 * right button shows the contact menu, and back toggles ServiceManager.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.service.ServiceManager;
import com.huawei.xs.component.base.widget.TitleBarListener;

final class MainContactsToggleCallback implements TitleBarListener {
	final FRA_UCMainContacts contacts;

	MainContactsToggleCallback(FRA_UCMainContacts contacts) {
		this.contacts = contacts;
	}

	@Override
	public final void onLeftClick(View v) {
		// Each click flips the view's selected state. isGroup becomes true only when the button
		// ends up unselected, and that value is passed to updateContactView.
		v.setSelected(!v.isSelected());
		contacts.isGroup = !v.isSelected();
		contacts.updateContactView(contacts.isGroup);
	}

	@Override
	public final void onRightClick(View v) {
		FRA_UCMainContacts.showContactMenu(contacts);
	}

	@Override
	public final void onBackClick() {
		ServiceManager.getInstance().toggle();
	}
}
