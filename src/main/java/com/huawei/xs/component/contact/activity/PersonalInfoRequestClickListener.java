/*
 * Click handler that opens the group selection screen through ContactNavigator for the current
 * contact, passing 6. A failed network check returns without navigating.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.util.NetworkUtil;
import com.huawei.xs.component.contact.service.ContactNavigator;

final class PersonalInfoRequestClickListener implements View.OnClickListener {
	final FRA_UCContactPersonalInfo info;

	PersonalInfoRequestClickListener(FRA_UCContactPersonalInfo info) {
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		if (!NetworkUtil.checkNetwork(info.getActivity())) {
			return;
		}
		ContactNavigator.openSelectGroup(info, info.contact, 6);
	}
}
