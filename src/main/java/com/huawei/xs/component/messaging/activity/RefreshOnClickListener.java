/*
 * Click handler that retries loading the notification list: it hides the empty view, resets the
 * list view and then starts a refresh task on the page with a false flag.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.xs.widget.base.util.ViewUtils;

final class RefreshOnClickListener implements android.view.View.OnClickListener {
	@Override
	public final void onClick(View view) {
		ViewUtils.setVisibility(page.listView.getEmptyView(), View.GONE);
		page.listView.reset();
		//刷新列表
		ACT_UCNotificationShowPage.startRefreshTask(page, false);
	}

	RefreshOnClickListener(ACT_UCNotificationShowPage page) {
		this.page = page;
	}

	final com.huawei.xs.component.messaging.activity.ACT_UCNotificationShowPage page;
}
