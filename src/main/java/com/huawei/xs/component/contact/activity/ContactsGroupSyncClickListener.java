/*
 * Click handler that calls notifyCallback on the shared CallbackManager. The clicked view plays no
 * part.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.service.CallbackManager;

final class ContactsGroupSyncClickListener implements View.OnClickListener {
	final FRA_UCContactsGroup group;

	ContactsGroupSyncClickListener(FRA_UCContactsGroup group) {
		this.group = group;
	}

	@Override
	public final void onClick(View view) {
		CallbackManager.getInstance().notifyCallback();
	}
}
