/*
 * When the add-contact broadcast arrives, the structure fragment's selected contact is marked as a
 * friend with relation 2. The intent's extras are not read.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class EnterpriseStructureAddContactReceiver extends BroadcastReceiver {
	
	final FRA_EnterpriseStructure structureFragment;
	
	EnterpriseStructureAddContactReceiver(FRA_EnterpriseStructure structureFragment) {
		this.structureFragment = structureFragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		LogHelper.logDebug(FRA_EnterpriseStructure.TAG, "contact--->addContact addReceiver");
		// When no contact is selected, the broadcast changes nothing.
		if (structureFragment.selectedContact != null) {
			structureFragment.selectedContact.isFriend = true;
			structureFragment.selectedContact.friendRelation = 2;
		}
	}
	

	
}
