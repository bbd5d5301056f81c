/*
 * Handles the conference status broadcast by passing the call session, status and error code
 * extras to the owning fragment's onConferenceStatusChanged. The call is made only when a session
 * is present and the conference id extra equals 0.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class ConferenceStatusFragmentReceiver 
	extends BroadcastReceiver {
	
	final XSCallFragment fragment;
	
	ConferenceStatusFragmentReceiver(XSCallFragment fragment) {
		this.fragment = fragment;
	}

	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		LogHelper.logDebug("XSCallFragment",
				"Receive conference status changed broadcast....");
		CallSession session = (CallSession) intent
				.getSerializableExtra("call_session");
		int status = intent.getIntExtra("conference_status", -1);
		int errorCode = intent.getIntExtra("conference_error_code", -1);
		long confId = intent.getLongExtra("PARAM_CONF_ID", -1L);
		if (session != null) {
			LogHelper.logDebug("XSCallFragment",
					"Receive conference status changed broadcast session id: "
							+ session.getCallId()
							+ "status: " + status);
			// A missing PARAM_CONF_ID reads as -1 and is dropped, as is any id other than 0. For
			// example, confId 7 with a valid session is only logged.
			if (confId == 0) {
				fragment.onConferenceStatusChanged(session, status, errorCode);
			}	
		}
	}

}
