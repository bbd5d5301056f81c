/*
 * Item action that calls the fragment's editSignature directly and keeps no state of its own.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.base.widget.ItemActionListener;

final class PersonalInfoRefreshCallback implements ItemActionListener {
	final FRA_UCContactPersonalInfo info;

	PersonalInfoRefreshCallback(FRA_UCContactPersonalInfo info) {
		this.info = info;
	}

	@Override
	public final void onAction() {
		info.editSignature();
	}
}
