package com.huawei.xs.component.messaging.activity;

import android.view.View;

/**
 * Clicking hides the empty view; unlike the retry listener, it does not reload.
 */
final class EmptyViewClickListener implements View.OnClickListener {
	EmptyViewClickListener(ACT_UCNotificationShowPage notificationshowpage) {
		page = notificationshowpage;
	}

	@Override
	public final void onClick(View view) {
		page.emptyView.hide();
	}

	final com.huawei.xs.component.messaging.activity.ACT_UCNotificationShowPage page;
}
