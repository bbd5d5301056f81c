/*
 * Receives result broadcasts for the meeting structure fragment and reads their result code extra,
 * with -1 as the default when the extra is missing. It changes no fragment state.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class EnterpriseStructureInMeetingResultReceiver extends BroadcastReceiver {
	
	final FRA_EnterpriseStructureInMeeting meetingStructureFragment;
	
	EnterpriseStructureInMeetingResultReceiver(FRA_EnterpriseStructureInMeeting meetingStructureFragment) {
		this.meetingStructureFragment = meetingStructureFragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		intent.getIntExtra("PARAM_EAB_RESULT_CODE", -1);
	}
	

	
}
