/*
 * A click on mobilePhoneItem opens the two-option dialog with the number text currently shown in
 * that item's value view.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

final class PersonalInfoMobilePhoneClickListener implements View.OnClickListener {
	final FRA_UCContactPersonalInfo info;

	PersonalInfoMobilePhoneClickListener(FRA_UCContactPersonalInfo info) {
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		FRA_UCContactPersonalInfo.showTwoOptionDialog(info,
				info.mobilePhoneItem.getValueView().getText().toString());
	}
}
