/*
 * Click listener that hides the notification list's empty-state view by setting it to GONE; unlike
 * RefreshOnClickListener, it neither resets the list nor starts a refresh.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.xs.widget.base.util.ViewUtils;

final class EmptyViewClickListener implements View.OnClickListener {
	EmptyViewClickListener(ACT_UCNotificationShowPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		ViewUtils.setVisibility(page.listView.getEmptyView(), View.GONE);
	}

	final com.huawei.xs.component.messaging.activity.ACT_UCNotificationShowPage page;
}
