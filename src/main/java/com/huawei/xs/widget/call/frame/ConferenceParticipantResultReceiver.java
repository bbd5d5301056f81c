package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.ConfParticipant;
import com.huawei.rcs.log.LogHelper;

final class ConferenceParticipantResultReceiver 
	extends BroadcastReceiver {

	final XSCallFragment fragment;
	
	ConferenceParticipantResultReceiver(XSCallFragment fragment) {
		this.fragment = fragment;
	}

	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		LogHelper.logDebug("XSCallFragment",
				"Receive conference operate participant result broadcast....");
		ConfParticipant participant = (ConfParticipant) intent
				.getSerializableExtra("conference_participant");
		// A missing error code reads as 0. The participant is passed on even when the extra is
		// absent, so onTypeChangeRejected must accept null.
		int errorCode = intent
				.getIntExtra("conference_participant_error_code",
						0);
		LogHelper
				.logDebug(
						"XSCallFragment",
						"Receive conference operate participant result broadcast errorCode: "
								+ errorCode);

		fragment.onTypeChangeRejected(participant, errorCode);
	}

}
