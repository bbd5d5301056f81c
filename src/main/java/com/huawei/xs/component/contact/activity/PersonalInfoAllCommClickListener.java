/*
 * A click on allCommItem opens the one-option dialog with the text currently shown in that item's
 * value view.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

final class PersonalInfoAllCommClickListener implements View.OnClickListener {
	final FRA_UCContactPersonalInfo info;

	PersonalInfoAllCommClickListener(FRA_UCContactPersonalInfo info) {
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		FRA_UCContactPersonalInfo.showOneOptionDialog(info,
				info.allCommItem.getValueView().getText().toString());
	}
}
