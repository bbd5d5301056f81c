/*
 * Retry action of the launch dialog: it dismisses the dialog and continues the pending launch
 * through CallLauncher.startCallActivity, which uses the entity stored earlier.
 */
package com.huawei.xs.component.call.biz;

import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.call.qos.DialogCallback;

final class LaunchRetryListener implements DialogCallback {

	@Override
	public void onDialogAction(XSPAlertDialog dialog) {
		dialog.dismissDialog();
		CallLauncher.startCallActivity();
	}

}
