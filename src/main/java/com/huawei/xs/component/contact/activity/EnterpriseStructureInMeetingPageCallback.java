/*
 * On a load-more request, this advances pageIndex and then calls loadStructure.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.base.widget.OnLoadMoreListener;

final class EnterpriseStructureInMeetingPageCallback implements OnLoadMoreListener {
	
	final FRA_EnterpriseStructureInMeeting meetingStructureFragment;
	
	EnterpriseStructureInMeetingPageCallback(FRA_EnterpriseStructureInMeeting meetingStructureFragment) {
		this.meetingStructureFragment = meetingStructureFragment;
	}

	@Override
	public final void onLoadMore() {
		//加载数据
		meetingStructureFragment.pageIndex++;
		// Because pageIndex is now above 1, the handler will end this page with stopLoadMore
		// instead of dismissing the wait dialog.
		meetingStructureFragment.loadStructure();
	}

	
	
}
