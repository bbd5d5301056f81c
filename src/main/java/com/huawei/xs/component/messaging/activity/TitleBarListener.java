/*
 * Title-bar callbacks for the notification page: the left button does nothing, the right button
 * opens the page's clear-confirmation dialog, and back finishes the page.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.OnTitleBarClickListener;

final class TitleBarListener implements OnTitleBarClickListener {
	@Override
	public final void onLeftButtonClick(View view) {
	}

	@Override
	public final void onRightButtonClick(View view) {
		ACT_UCNotificationShowPage.showClearConfirmDialog(page);
	}

	@Override
	public final void onBack() {
		page.finish();
	}

	TitleBarListener(ACT_UCNotificationShowPage page) {
		this.page = page;
	}

	final com.huawei.xs.component.messaging.activity.ACT_UCNotificationShowPage page;
}
