/*
 * Asks the structure adapter to redraw its current data whenever a refresh broadcast arrives.
 * Nothing is reloaded, and until the first page creates the adapter the broadcast has no effect.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class EnterpriseStructureRefreshReceiver extends BroadcastReceiver {
	
	final FRA_EnterpriseStructure structureFragment;
	
	EnterpriseStructureRefreshReceiver(FRA_EnterpriseStructure structureFragment) {
		this.structureFragment = structureFragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (structureFragment.adapter != null) {
			structureFragment.adapter.notifyDataSetChanged();
		}
	}
	

	
}
