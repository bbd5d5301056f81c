/*
 * Click handler for a native contact dialog. It places a call to the stored number from the stored
 * activity through CallLauncher, then dismisses the dialog. The number, dialog and activity are
 * all fixed at construction.
 */
package com.huawei.xs.component.contact.activity;

import android.app.Activity;
import android.view.View;

import com.huawei.xs.component.base.itf.call.CallLauncher;
import com.huawei.xs.component.base.widget.XSPAlertDialog;

final class NativeContactDialogClickListener implements View.OnClickListener {
	public final void onClick(View view)
	{
		// The call is launched first, and the dialog is dismissed only after callNumber returns.
		CallLauncher.callNumber(activity,number);
		dialog.dismissDialog();
	}
	

	
	final String number;
	
	final XSPAlertDialog dialog;
	
	
	final FRA_NativeContactList nativeContactList;
	
	final Activity activity;
	
	NativeContactDialogClickListener(FRA_NativeContactList nativeContactList,Activity activity,String number,XSPAlertDialog dialog){
		super();
		this.nativeContactList = nativeContactList;
		this.activity = activity;
		this.number = number;
		this.dialog = dialog;
	}
}
