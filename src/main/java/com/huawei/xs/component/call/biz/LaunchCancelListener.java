/*
 * Cancel action of the launch dialog: it dismisses the dialog and finishes the activity
 * CallLauncher stored, if there is one.
 */
package com.huawei.xs.component.call.biz;

import android.app.Activity;

import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.call.qos.DialogCallback;

final class LaunchCancelListener implements DialogCallback {

	@Override
	public void onDialogAction(XSPAlertDialog dialog) {
		dialog.dismissDialog();
		if(null != CallLauncher.appContext){
			
			((Activity)CallLauncher.appContext).finish();
		}
	}

}
