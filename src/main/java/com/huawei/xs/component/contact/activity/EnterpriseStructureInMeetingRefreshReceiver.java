/*
 * Asks the meeting structure adapter to redraw its current data whenever a refresh broadcast
 * arrives. Nothing is reloaded, and before the first page creates the adapter the broadcast has no
 * effect.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class EnterpriseStructureInMeetingRefreshReceiver extends BroadcastReceiver {
	
	final FRA_EnterpriseStructureInMeeting meetingStructureFragment;
	
	EnterpriseStructureInMeetingRefreshReceiver(FRA_EnterpriseStructureInMeeting meetingStructureFragment) {
		this.meetingStructureFragment = meetingStructureFragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (meetingStructureFragment.adapter != null) {
			meetingStructureFragment.adapter.notifyDataSetChanged();
		}
	}
	

	
}
