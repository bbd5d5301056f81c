/*
 * Handles the call type change invitation broadcast. It reads the call session and the new and old
 * type extras and logs them. When a session is present, it calls XSCallFragment's static
 * onConferenceParticipantChanged; without a session the broadcast is only logged.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class CallTypeChangeInvitationReceiver 
	extends BroadcastReceiver {

	final XSCallFragment fragment;
	
	CallTypeChangeInvitationReceiver(XSCallFragment fragment) {
		this.fragment = fragment;
	}

	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		LogHelper.logDebug("XSCallFragment",
				"Receive call type change invitation broadcast....");
		CallSession session = (CallSession) intent
				.getSerializableExtra("call_session");
		// Absent type extras read as -1. They are only logged and are never passed on.
		int newType = intent.getIntExtra("new_type", -1);
		int oldType = intent.getIntExtra("old_type", -1);
		if (session != null) {
			LogHelper
					.logDebug(
							"XSCallFragment",
							"Receive call type change invitation broadcast session id: "
									+ session.getCallId() + "newType: "
									+ newType + "oldType: " + oldType);

			XSCallFragment.onConferenceParticipantChanged();
		}
	}

}
