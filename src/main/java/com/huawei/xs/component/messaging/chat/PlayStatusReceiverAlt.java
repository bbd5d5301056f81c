package com.huawei.xs.component.messaging.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

/**
 * Status 1 starts proximity handling unless keepSpeaker is set or a call is active. Any other
 * status except -1 (extra missing) stops it and turns the speakerphone off outside calls.
 */
final class PlayStatusReceiverAlt extends BroadcastReceiver {
	
	final HearModeUtil owner;

	PlayStatusReceiverAlt(HearModeUtil hearModeUtil) {
		this.owner = hearModeUtil;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {

		int status = intent.getIntExtra("status", -1);
		LogHelper.logDebug(HearModeUtil.TAG, "onReceive() playStatus:" + status);

		if (status != -1) {
			if (status == 1) {
				owner.proximityController = true;
				if (!owner.keepSpeaker) {
					if (!owner.inCall) {
						owner.proximityHelper.resume();
						owner.manualOff = false;
					}
				}
			} else {
				if (owner.proximityController) {
					owner.proximityController = false;
					if (!owner.inCall) {
						owner.audioManager.setSpeakerphoneOn(false);
					}
				}
			}
		}
		
	}


}
