/*
 * Handles the call type change rejected broadcast by reading the call session extra. Only when a
 * session is present does it log the call id and call XSCallFragment's static
 * onConferenceOperateResult. A broadcast without a session is only logged, so nothing reaches the
 * fragment.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class CallTypeChangeRejectedReceiver 
	extends BroadcastReceiver {

	final XSCallFragment fragment;

	CallTypeChangeRejectedReceiver(XSCallFragment fragment) {
		this.fragment = fragment;
	}

	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		LogHelper.logDebug("XSCallFragment",
				"Receive call type change rejected broadcast....");
		CallSession session = (CallSession) intent
				.getSerializableExtra("call_session");
		if (session != null) {
			LogHelper.logDebug("XSCallFragment",
					"Receive call type change rejected broadcast session id: "
							+ session.getCallId());
			XSCallFragment.onConferenceOperateResult();
		}
	}

}
