/*
 * Routes intents from the structure view. A portrait click opens the contact's detail, and a
 * button click adds the contact; both read their data from the intent, and any other action is
 * ignored.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentListener;

final class EnterpriseStructureIntentHandler implements IntentListener {
	
	final FRA_EnterpriseStructure structureFragment;
	
	EnterpriseStructureIntentHandler(FRA_EnterpriseStructure structureFragment) {
		this.structureFragment = structureFragment;
	}
	
	public final void onIntentReceived(Intent intent) {
		String action = intent.getAction();
		if ("event_portrait_click".equals(action)) {
			structureFragment.openContactDetail(intent);
		} else if ("event_button_click".equals(action)) {
			structureFragment.addContactFromIntent(intent);
		}

	}
	

	
}
