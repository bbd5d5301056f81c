/*
 * Click handler that makes the mobile number the chosen callback number (flag 1), showing its icon
 * and hiding the extension one. A click while mobile is already selected changes nothing.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

final class CallBackSelectFirstListener implements View.OnClickListener {
	final ACT_UCCallBackNumber activity;

	CallBackSelectFirstListener(ACT_UCCallBackNumber act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.mobileSelected) {
			activity.selectedFlag = 1;
			activity.selectedNumber = activity.mobileNumber;
			activity.mobileSelectIcon.setVisibility(View.VISIBLE);
			activity.extensionSelectIcon.setVisibility(View.INVISIBLE);
			activity.extensionSelected = false;
			activity.mobileSelected = true;
		}
	}
}
