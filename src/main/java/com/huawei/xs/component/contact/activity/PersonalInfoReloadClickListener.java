/*
 * Click handler that only opens the fragment's delete dialog through showDeleteDialog.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

final class PersonalInfoReloadClickListener implements View.OnClickListener {
	final FRA_UCContactPersonalInfo info;

	PersonalInfoReloadClickListener(FRA_UCContactPersonalInfo info) {
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		FRA_UCContactPersonalInfo.showDeleteDialog(info);
	}
}
