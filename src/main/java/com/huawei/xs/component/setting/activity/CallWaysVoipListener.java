/*
 * Switches the call-way picker to VoIP: hides the CTD icon, shows the VoIP icon, records "VoIP"
 * and changes the tip text. It acts only while CTD is the current choice.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;
import com.huawei.xs.component.setting.StringRes;

final class CallWaysVoipListener implements View.OnClickListener {
	final ACT_UCCallWays activity;

	CallWaysVoipListener(ACT_UCCallWays act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		if (activity.ctdSelected) {
			activity.ctdSelected = false;
			activity.ctdSelectIcon.setVisibility(View.INVISIBLE);
			activity.voipSelectIcon.setVisibility(View.VISIBLE);
			activity.callWay = "VoIP";
			activity.tipText.setText(StringRes.str_setting_call_txt_msg_001);
		}
	}
}
