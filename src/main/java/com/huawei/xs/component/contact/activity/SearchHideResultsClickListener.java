/*
 * Hides only bottomLayout. The search text and results stay as they are, and SearchTextWatcher
 * shows bottomLayout again on the next non-empty edit.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

/**
 * 隐藏搜索结果按钮的点击监听
 */
final class SearchHideResultsClickListener implements View.OnClickListener {
	final FRA_UCMeetingSearchContact searchContact;

	SearchHideResultsClickListener(FRA_UCMeetingSearchContact searchContact) {
		this.searchContact = searchContact;
	}

	@Override
	public final void onClick(View v) {
		searchContact.bottomLayout.setVisibility(View.GONE);
	}
}
