/*
 * Handles taps in the meeting structure list. Rows below accountList.size() are read as
 * ContactLink departments and open a new ACT_EnterpriseStructureInMeeting screen for that
 * department.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.eab.ContactLink;

final class EnterpriseStructureInMeetingItemClickListener implements AdapterView.OnItemClickListener {
	
	final FRA_EnterpriseStructureInMeeting meetingStructureFragment;
	
	EnterpriseStructureInMeetingItemClickListener(FRA_EnterpriseStructureInMeeting meetingStructureFragment) {
		this.meetingStructureFragment = meetingStructureFragment;
	}
	
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Log.i(FRA_EnterpriseStructureInMeeting.TAG, "position:" + position + ";id:" + id);
		// Rows at or beyond accountList.size() do nothing here. For example, with 3 departments,
		// positions 0 to 2 drill down and position 3 is ignored.
		if (position < meetingStructureFragment.accountList.size()) {
			ContactLink contactLink = (ContactLink) parent.getItemAtPosition(position);
			Intent intent = new Intent(meetingStructureFragment.context, ACT_EnterpriseStructureInMeeting.class);
			// The department's name is passed as keywords and its URI as deptName.
			intent.putExtra("keywords", contactLink.getName());
			intent.putExtra("deptName", contactLink.getUri());
			meetingStructureFragment.context.startActivity(intent);
		}
	}
	

	
}
