/*
 * Receives result broadcasts for the enterprise structure fragment and reads their result code
 * extra, with -1 as the default when the extra is missing. It changes no fragment state.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class EnterpriseStructureResultReceiver extends BroadcastReceiver {
	
	final FRA_EnterpriseStructure structureFragment;
	
	EnterpriseStructureResultReceiver(FRA_EnterpriseStructure structureFragment) {
		this.structureFragment = structureFragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		intent.getIntExtra("PARAM_EAB_RESULT_CODE", -1);
	}
	

	
}
