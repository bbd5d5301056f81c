/*
 * Click listener on the audio call screen that, unless the call has ended, upgrades an active call
 * of type 0 by restoring the call menu and then asking CallActions to add video.
 */
package com.huawei.xs.component.call.listener;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.xs.component.call.activity.ACT_CallAudioCall;
import com.huawei.xs.component.call.biz.CallActions;
import com.huawei.xs.component.call.biz.CallStateHelper;
import com.huawei.xs.widget.call.util.CallHelper;

public final class AudioCallOptionListener implements OnClickListener {
	
	com.huawei.rcs.call.CallSession callSession;
	
	/**
	 * Call page object
	 */
	private ACT_CallAudioCall audioCall;
	
	public AudioCallOptionListener(Activity activity) {
		audioCall = (ACT_CallAudioCall) activity;
	}
	
	@Override
	public void onClick(View view) {		
		if (CallStateHelper.finishIfCallEnded(audioCall)) {
			return;
		}
		
		callSession = CallHelper.findActiveCall();
		// Switch an audio call to video
		if (callSession != null && callSession.getCallType() == 0) {
			audioCall.restoreCallMenu();
			CallActions.applyCallState(callSession, 0, 1);
		}
		
	}

}
