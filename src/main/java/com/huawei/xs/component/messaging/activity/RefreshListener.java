/*
 * Pull-to-refresh listener for the notification list: each refresh gesture starts a new refresh
 * task on the page with a false flag, and state changes are ignored.
 */
package com.huawei.xs.component.messaging.activity;

import com.huawei.xs.component.base.widget.OnRefreshListener;

final class RefreshListener implements OnRefreshListener {
	@Override
	public final void onRefresh() {
		ACT_UCNotificationShowPage.startRefreshTask(page, false);
	}

	@Override
	public final void onRefreshStateChanged() {
	}

	RefreshListener(ACT_UCNotificationShowPage page) {
		this.page = page;
	}

	final com.huawei.xs.component.messaging.activity.ACT_UCNotificationShowPage page;
}
