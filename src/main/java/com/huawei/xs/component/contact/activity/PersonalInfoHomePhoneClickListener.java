/*
 * A click on homePhoneItem opens the two-option dialog with the number text currently shown in
 * that item's value view.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

final class PersonalInfoHomePhoneClickListener implements View.OnClickListener {
	final FRA_UCContactPersonalInfo info;

	PersonalInfoHomePhoneClickListener(FRA_UCContactPersonalInfo info) {
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		FRA_UCContactPersonalInfo.showTwoOptionDialog(info,
				info.homePhoneItem.getValueView().getText().toString());
	}
}
