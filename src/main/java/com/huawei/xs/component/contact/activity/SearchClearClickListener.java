/*
 * Empties the search field and returns the screen to its hint state: alertInfoView is shown and
 * bottomLayout is hidden.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

/**
 * 搜索框内容清空
 */
final class SearchClearClickListener implements View.OnClickListener {
	final FRA_UCMeetingSearchContact searchContact;

	SearchClearClickListener(FRA_UCMeetingSearchContact searchContact) {
		this.searchContact = searchContact;
	}

	@Override
	public final void onClick(View v) {
		// The result list and the empty-result view are not touched here.
		searchContact.searchEdit.setText("");
		searchContact.alertInfoView.setVisibility(View.VISIBLE);
		searchContact.bottomLayout.setVisibility(View.GONE);
	}
}
