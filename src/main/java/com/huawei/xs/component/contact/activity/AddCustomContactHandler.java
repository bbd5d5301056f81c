/*
 * Handles messages posted to the custom-contact activity. Message 1 builds a contact from the
 * activity, takes that contact's groups and passes both to the activity's updateContact. Every
 * other message code is ignored.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.eab.Contact;

import java.util.List;

final class AddCustomContactHandler extends Handler {
	
	final ACT_AddCustomContact activity;
	
	AddCustomContactHandler(ACT_AddCustomContact activity) {
		this.activity = activity;
	}
	
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Contact contact = activity.buildContact();
			List groups = contact.getGroups();
			activity.updateContact(contact, groups);
			break;
		}
	}
	

	
}
