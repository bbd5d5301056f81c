/*
 * Click handler that opens the group management screen from the group fragment's activity.
 */
package com.huawei.xs.component.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class ContactsGroupManagementClickListener implements
		View.OnClickListener {
	final FRA_UCContactsGroup group;

	ContactsGroupManagementClickListener(FRA_UCContactsGroup group) {
		this.group = group;
	}

	@Override
	public final void onClick(View v) {
		// A popup window that is showing is dismissed first, so it is not left open behind the new
		// screen. A null popup is skipped.
		if (null != group.popupWindow && group.popupWindow.isShowing()) {
			group.popupWindow.dismiss();
		}
		final Intent intent = new Intent();
		final Activity activity = group.getActivity();
		intent.setClass(activity, ACT_GroupManagement.class);
		activity.startActivity(intent);
	}
}
