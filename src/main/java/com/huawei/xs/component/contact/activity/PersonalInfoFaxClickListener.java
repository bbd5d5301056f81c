/*
 * A click on faxItem opens the two-option dialog with the text currently shown in that item's
 * value view.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

final class PersonalInfoFaxClickListener implements View.OnClickListener {
	final FRA_UCContactPersonalInfo info;

	PersonalInfoFaxClickListener(FRA_UCContactPersonalInfo info) {
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		FRA_UCContactPersonalInfo.showTwoOptionDialog(info,
				info.faxItem.getValueView().getText().toString());
	}
}
