/*
 * Background thread that requests one page of the enterprise structure for the fragment's
 * keywords, asking for 50 rows at page pageIndex. The loadStartTime it passes is what the data
 * receiver later matches against the reply's cookie.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.rcs.eab.EabApi;

final class EnterpriseStructureInMeetingLoadThread extends Thread {
	
	final FRA_EnterpriseStructureInMeeting meetingStructureFragment;
	
	EnterpriseStructureInMeetingLoadThread(FRA_EnterpriseStructureInMeeting meetingStructureFragment) {
		this.meetingStructureFragment = meetingStructureFragment;
	}

	public final void run() {
		EabApi.searchEnterpriseStructure(meetingStructureFragment.loadStartTime, meetingStructureFragment.keywords, 
				meetingStructureFragment.pageIndex, 50);
	}
	

	
}
