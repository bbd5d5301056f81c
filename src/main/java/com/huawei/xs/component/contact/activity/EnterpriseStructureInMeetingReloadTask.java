/*
 * Runnable that only dismisses the meeting structure fragment's wait dialog, through the
 * fragment's static helper, wherever it is posted.
 */
package com.huawei.xs.component.contact.activity;

final class EnterpriseStructureInMeetingReloadTask implements Runnable {
	
	final FRA_EnterpriseStructureInMeeting meetingStructureFragment;
	
	EnterpriseStructureInMeetingReloadTask(FRA_EnterpriseStructureInMeeting meetingStructureFragment) {
		this.meetingStructureFragment = meetingStructureFragment;
	}

	@Override
	public final void run() {
		FRA_EnterpriseStructureInMeeting.dismissWaitDialog(meetingStructureFragment);
	}
	

	
}
