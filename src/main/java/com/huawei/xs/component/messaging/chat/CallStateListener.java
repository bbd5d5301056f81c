/*
 * Keeps the owning HearModeUtil's inCall flag in step with the phone's call state. HearModeUtil
 * and PlayStatusReceiver read that flag before they switch audio routes or resume the proximity
 * sensor.
 */
package com.huawei.xs.component.messaging.chat;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.huawei.rcs.log.LogHelper;

final class CallStateListener extends PhoneStateListener {
	
	final HearModeUtil owner;
	
	CallStateListener(HearModeUtil hearModeUtil) {
		this.owner = hearModeUtil;
	}
	
	@Override
	public final void onCallStateChanged(int state, String incomingNumber) {
		LogHelper.logDebug(HearModeUtil.TAG, "onCallStateChanged() state:" + state);
		switch (state) {
		// Only off-hook counts as being in a call; ringing and idle both clear the flag.
		case TelephonyManager.CALL_STATE_OFFHOOK:
			owner.inCall = true;
			break;
		default:
			owner.inCall = false;
			break;
		}
		super.onCallStateChanged(state, incomingNumber);
	}
}
