/*
 * Handles the conference participant list broadcast. It reads the serializable list extra and
 * hands it, unchanged and untyped, to the owning fragment's onConferenceParticipantsChanged.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

import java.util.List;

final class ConferenceParticipantListReceiver 
	extends BroadcastReceiver {

	final XSCallFragment fragment;
	
	ConferenceParticipantListReceiver(XSCallFragment fragment) {
		this.fragment = fragment;
	}

	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		LogHelper.logDebug("XSCallFragment",
				"Receive conference participant changed");
		List partpList = (List) intent.getSerializableExtra("conference_participant_list");
		// A missing list is only logged, so the fragment is never called with null.
		if (null == partpList) {
			LogHelper.logDebug("XSCallFragment",
					"Receive conference participant changed null == partpList");
		}
		else {
			fragment.onConferenceParticipantsChanged(partpList);
		}
	}

}
