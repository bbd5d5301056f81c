/*
 * Handles the records list's load-more callback. Unless a refresh is running or no event listener
 * is set, it shows the loading footer and asks the listener for more records through an intent
 * action.
 */
package com.huawei.xs.component.meeting.widget;

import android.content.Intent;

import com.huawei.xs.component.base.widget.OnLoadMoreListener;

final class RecordsLoadMoreListener implements OnLoadMoreListener {
	final XSWMeetingRecordsView records;

	RecordsLoadMoreListener(final XSWMeetingRecordsView records) {
		this.records = records;
	}

	@Override
	public final void onLoadMore() {
		if (records.xsEventListener != null && !records.refreshing) {
			records.recordsListView.showLoadingMore();
			records.xsEventListener.onIntentReceived(new Intent("action_pull_up_loading_datas"));
		}
	}
}
