/*
 * Handles message 2 from the meeting data receiver. It puts the fragment's department and contact
 * lists into the meeting adapter, creating and attaching the adapter the first time. It then turns
 * load-more on or off and ends the loading UI.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Handler;
import android.os.Message;

import com.huawei.xs.component.contact.adapter.ADA_EnterpriseStructureInMeeting;

final class EnterpriseStructureInMeetingHandler extends Handler {
	
	final FRA_EnterpriseStructureInMeeting meetingStructureFragment;
	
	EnterpriseStructureInMeetingHandler(FRA_EnterpriseStructureInMeeting meetingStructureFragment) {
		this.meetingStructureFragment = meetingStructureFragment;
	}
	
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 2:
				if (meetingStructureFragment.adapter == null) {
					// The adapter is created lazily, so it stays null until the first page
					// arrives, and refresh broadcasts do nothing before then.
					meetingStructureFragment.adapter = new ADA_EnterpriseStructureInMeeting(meetingStructureFragment.context);
					meetingStructureFragment.adapter.setItemClickListener(meetingStructureFragment.listener);
					meetingStructureFragment.adapter.setItems(meetingStructureFragment.accountList, meetingStructureFragment.contactList);
					meetingStructureFragment.listView.setAdapter(meetingStructureFragment.adapter);
				} else {
					// An existing adapter gets the lists and the click listener again and is then
					// told to redraw.
					meetingStructureFragment.adapter.setItemClickListener(meetingStructureFragment.listener);
					meetingStructureFragment.adapter.setItems(meetingStructureFragment.accountList, meetingStructureFragment.contactList);
					meetingStructureFragment.adapter.notifyDataSetChanged();
				}
				// arg1 is the last page's item count. A full page of 50 keeps load-more enabled,
				// while fewer stops it, for example a 12-item page stops paging.
				if (msg.arg1 >= 50) {
					FRA_EnterpriseStructureInMeeting.enableLoadMore(meetingStructureFragment);
				} else {
					FRA_EnterpriseStructureInMeeting.stopLoadMore(meetingStructureFragment);
				}
				// Only page 1 dismisses the wait dialog. Later pages just stop the load-more
				// indicator.
				if (meetingStructureFragment.pageIndex == 1) {
					FRA_EnterpriseStructureInMeeting.dismissWaitDialog(meetingStructureFragment);
				} else {
					meetingStructureFragment.listView.stopLoadMore();
				}
				break;
			default:
				break;
		}
	}
	

	
}
