/*
 * Routes clicks on the call settings screen to its two pickers. The callback row opens the
 * callback number screen, passing the current selection flag. The call-ways row opens the call-way
 * screen, passing the current call way. Clicks on any other view id are ignored.
 */
package com.huawei.xs.component.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.huawei.xs.component.setting.SettingResourceIds;

final class CallSettingsClickListener implements View.OnClickListener {
	final ACT_UCCallSettings callSettings;

	CallSettingsClickListener(ACT_UCCallSettings callSettings) {
		this.callSettings = callSettings;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == SettingResourceIds.callback) { // select call back number
			Activity activity = callSettings;
			int selectedFlag = callSettings.selectedFlag;
			Intent intent = new Intent();
			intent.putExtra("SELECTED_NUMBER_FLAG", selectedFlag);
			intent.setClass(activity, ACT_UCCallBackNumber.class);
			// The separate request codes 102 and 103 come back with each picker's result, so the
			// two results can be told apart.
			activity.startActivityForResult(intent, 102);
		} else if (id == SettingResourceIds.call_ways) { // select call ways
			Activity activity = callSettings;
			String callWay = callSettings.callWay;
			Intent intent = new Intent();
			intent.putExtra("SELECTED_CALLWAY", callWay);
			intent.setClass(activity, ACT_UCCallWays.class);
			activity.startActivityForResult(intent, 103);
		}
	}
}
