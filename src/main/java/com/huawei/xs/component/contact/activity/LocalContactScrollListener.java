package com.huawei.xs.component.contact.activity;

import android.widget.AbsListView;

/**
 * 本地联系人滚动回调
 */
final class LocalContactScrollListener implements AbsListView.OnScrollListener {
	final FRA_UCMeetingLocalContact localContact;

	LocalContactScrollListener(FRA_UCMeetingLocalContact localContact) {
		this.localContact = localContact;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Scroll events go to the status listener only while it exists. onScroll forwards just the first
		// visible position.
		if (localContact.mContactStatusListener != null) {
			localContact.mContactStatusListener.onPresenceUpdated(scrollState);
		}
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (localContact.mContactStatusListener != null) {
			localContact.mContactStatusListener.onPresenceRemoved(firstVisibleItem);
		}
	}
}
