/*
 * Switches the call-way picker to CTD: shows the CTD icon, hides the VoIP icon, records "CTD" as
 * the call way and changes the tip text. It does nothing when CTD is already selected.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;
import com.huawei.xs.component.setting.StringRes;

final class CallWaysCtdListener implements View.OnClickListener {
	final ACT_UCCallWays activity;

	CallWaysCtdListener(ACT_UCCallWays act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.ctdSelected) {
			activity.ctdSelected = true;
			activity.ctdSelectIcon.setVisibility(View.VISIBLE);
			activity.voipSelectIcon.setVisibility(View.INVISIBLE);
			activity.callWay = "CTD";
			activity.tipText.setText(StringRes.str_setting_call_txt_msg_002);
		}
	}
}
