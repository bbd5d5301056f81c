/*
 * Drives pull-to-refresh for the meeting records view. It sets the shared refreshing flag, shows
 * the spinner and asks the event listener for fresh data, and it locks the fragment's right menu
 * until the refresh state changes.
 */
package com.huawei.xs.component.meeting.widget;

import android.content.Intent;

import com.huawei.xs.component.base.widget.OnRefreshListener;

final class RecordsRefreshListener implements OnRefreshListener {
	final XSWMeetingRecordsView records;

	RecordsRefreshListener(final XSWMeetingRecordsView records) {
		this.records = records;
	}

	@Override
	public final void onRefresh() {
		if (records.refreshing) {
			return;
		}
		if (records.xsEventListener != null) {
			XSWMeetingRecordsView.markRefreshing(records, true);
			records.recordsListView.showRefreshing();
			// 通知监听者执行刷新操作
			records.xsEventListener.onIntentReceived(new Intent("action_pull_downloading_datas"));
		}
		// With no listener the flag stays false, so the spinner is closed at once, since no data
		// request was sent.
		if (!records.refreshing) {
			records.recordsListView.onRefreshComplete();
		}
		records.meetingFragment.disableRightMenu();
	}

	@Override
	public final void onRefreshStateChanged() {
		records.meetingFragment.enableRightMenu();
	}

}
