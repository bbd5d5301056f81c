/*
 * Dialog button handler for the grouped contact list that places a voice call and then dismisses
 * the dialog.
 */
package com.huawei.xs.component.contact.activity;

import android.app.Activity;
import android.view.View;

import com.huawei.xs.component.base.itf.call.CallLauncher;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.widget.XSPAlertDialog;

final class ContactsGroupDialogClickListener implements View.OnClickListener {
	final FRA_UCContactsGroup group;
	final UcContact details;
	final Activity activity;
	final String name;
	final XSPAlertDialog dialog;

	ContactsGroupDialogClickListener(FRA_UCContactsGroup group,
			UcContact details, Activity activity, String name,
			XSPAlertDialog dialog) {
		this.group = group;
		this.details = details;
		this.activity = activity;
		this.name = name;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// When contact details are present, the call starts with the contact attached. When they
		// are null, the name string itself is dialed as a plain number through callNumber. Both
		// branches dismiss the dialog after the call is started.
		if (null != details) {
			CallLauncher.startVoiceCallWithContact(activity, name, details);
			dialog.dismissDialog();
		} else {
			CallLauncher.callNumber(activity, name);
			dialog.dismissDialog();
		}
	}
}
