/*
 * Confirm-button handler for the contact detail call dialog. It dismisses the dialog, logs the
 * activity's current contact, and then starts a call to the stored number.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.itf.call.CallLauncher;
import com.huawei.xs.component.base.widget.XSPAlertDialog;

final class ContactDetailConfirmListener implements View.OnClickListener {

	final ACT_UCContactDetail detail;
	final XSPAlertDialog dialog;
	final String number;
	
	ContactDetailConfirmListener(ACT_UCContactDetail detail, XSPAlertDialog dialog, String number){
		this.detail = detail;
		this.dialog = dialog;
		this.number = number;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismissDialog();
		LogHelper.d("ACT_UCContactDetail", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0461\ufffd\ufffd      mContact = " + String.valueOf(detail.contact));
		
		//判断通讯录联系人为否为空
		if (null != detail.contact) {
			// A non-null contact is passed to callContact together with the number. Otherwise
			// callNumber is used with the number alone.
			CallLauncher.callContact(detail.activity, number, detail.contact);
		} else {
			CallLauncher.callNumber(detail.activity, number);
		}
	}
}
