/*
 * Handles the camera started broadcast by reading the call session extra. When a session is
 * present, it logs the call id and calls XSCallFragment's static onConferenceStatusChanged with no
 * arguments. Nothing from the intent is passed on, and a broadcast without a session is only
 * logged.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class CameraStartedFragmentReceiver 
	extends BroadcastReceiver {

	final XSCallFragment fragment;
	
	CameraStartedFragmentReceiver(XSCallFragment fragment) {
		this.fragment = fragment;
	}

	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		LogHelper.logDebug("XSCallFragment",
				"Receive camera started broadcast....");
		CallSession session = (CallSession) intent
				.getSerializableExtra("call_session");
		if (session != null) {
			LogHelper.logDebug("XSCallFragment",
					"Receive camera started broadcast session id: "
							+ session.getCallId());

			XSCallFragment.onConferenceStatusChanged();
		}
	}

}
