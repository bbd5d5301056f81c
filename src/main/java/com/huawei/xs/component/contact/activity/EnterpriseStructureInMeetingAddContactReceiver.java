/*
 * When the add-contact broadcast arrives, the meeting structure fragment's selected contact is
 * marked as a friend with relation 2. The intent's extras are not read.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class EnterpriseStructureInMeetingAddContactReceiver extends BroadcastReceiver {
	
	final FRA_EnterpriseStructureInMeeting meetingStructureFragment;
	
	EnterpriseStructureInMeetingAddContactReceiver(FRA_EnterpriseStructureInMeeting meetingStructureFragment) {
		this.meetingStructureFragment = meetingStructureFragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		LogHelper.logDebug(FRA_EnterpriseStructureInMeeting.TAG, "contact--->addContact addReceiver");
		// When no contact is selected, the broadcast changes nothing.
		if (meetingStructureFragment.selectedContact != null) {
			meetingStructureFragment.selectedContact.isFriend = true;
			meetingStructureFragment.selectedContact.friendRelation = 2;
		}
	}
	

	
}
