/*
 * Click handler that makes the fixed number the chosen callback number (flag 2), showing the
 * extension icon and hiding the mobile one. A click while the extension is already selected
 * changes nothing.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

final class CallBackSelectSecondListener implements View.OnClickListener {
	final ACT_UCCallBackNumber activity;

	CallBackSelectSecondListener(ACT_UCCallBackNumber act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.extensionSelected) {
			activity.selectedFlag = 2;
			activity.selectedNumber = activity.fixedNumber;
			activity.mobileSelectIcon.setVisibility(View.INVISIBLE);
			activity.extensionSelectIcon.setVisibility(View.VISIBLE);
			activity.extensionSelected = true;
			activity.mobileSelected = false;
		}
	}
}
