/*
 * Dialog button handler for the contact list. Each click dials the stored text as a number through
 * CallLauncher from the given activity.
 */
package com.huawei.xs.component.contact.activity;

import android.app.Activity;
import android.view.View;

import com.huawei.xs.component.base.itf.call.CallLauncher;
import com.huawei.xs.component.base.widget.XSPAlertDialog;

/**
 * 对话框点击监听器
 */
final class ContactListDialogClickListener implements View.OnClickListener {
	final FRA_UCContactList list;
	final Activity activity;
	final String text;
	final XSPAlertDialog dialog;

	ContactListDialogClickListener(FRA_UCContactList list, Activity activity,
			String s, XSPAlertDialog dialog) {
		this.list = list;
		this.activity = activity;
		this.text = s;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		CallLauncher.callNumber(activity, text);
		// The dialog is dismissed only after the call has been started.
		dialog.dismissDialog();
	}
}
