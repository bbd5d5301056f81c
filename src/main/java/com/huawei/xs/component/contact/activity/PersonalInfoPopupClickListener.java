/*
 * Click handler that dismisses the delete dialog when it exists and is showing; otherwise the
 * click does nothing.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

final class PersonalInfoPopupClickListener implements View.OnClickListener {
	final FRA_UCContactPersonalInfo info;

	PersonalInfoPopupClickListener(FRA_UCContactPersonalInfo info) {
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		if ((info.deleteDialog != null) && info.deleteDialog.isShowing()) {
			info.deleteDialog.dismissDialog();
		}
	}
}
