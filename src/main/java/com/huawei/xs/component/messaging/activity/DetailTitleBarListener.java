/*
 * Title-bar callbacks for the notification detail screen: the left and right buttons do nothing,
 * and back closes the detail activity by calling finish on it.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.OnTitleBarClickListener;

final class DetailTitleBarListener implements OnTitleBarClickListener {
	@Override
	public final void onLeftButtonClick(View view) {
	}

	@Override
	public final void onRightButtonClick(View view) {
	}

	@Override
	public final void onBack() {
		page.finish();
	}

	DetailTitleBarListener(ACT_UCNotifyDetail page) {
		this.page = page;
	}

	final com.huawei.xs.component.messaging.activity.ACT_UCNotifyDetail page;
}
