/*
 * Forwards intents from the meeting structure view. Only the event_button_click action is acted
 * on, by adding a contact from the intent; any other action, including a null one, is ignored.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentListener;

final class EnterpriseStructureInMeetingIntentHandler implements IntentListener {
	
	final FRA_EnterpriseStructureInMeeting meetingStructureFragment;
	
	EnterpriseStructureInMeetingIntentHandler(FRA_EnterpriseStructureInMeeting meetingStructureFragment) {
		this.meetingStructureFragment = meetingStructureFragment;
	}

	public final void onIntentReceived(Intent intent) {
		String action = intent.getAction();

		if ("event_button_click".equals(action)) {
			meetingStructureFragment.addContactFromIntent(intent);
		}
	}
	

	
}
