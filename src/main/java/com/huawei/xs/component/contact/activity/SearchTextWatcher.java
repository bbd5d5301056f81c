/*
 * Switches the search screen between its hint state and its result state as the query text
 * changes, starting a search for every non-empty edit.
 */
package com.huawei.xs.component.contact.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索框编辑监听
 */
final class SearchTextWatcher implements TextWatcher {
	final FRA_UCMeetingSearchContact searchContact;

	SearchTextWatcher(FRA_UCMeetingSearchContact searchContact) {
		this.searchContact = searchContact;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Null or empty text hides the results, the empty-result notice, the clear button and
		// bottomLayout, shows alertInfoView, and starts no search.
		if (s == null || s.length() <= 0) {
			searchContact.emptyAlertView.setVisibility(View.GONE);
			searchContact.resultListView.setVisibility(View.GONE);
			searchContact.clearButton.setVisibility(View.GONE);
			searchContact.bottomLayout.setVisibility(View.GONE);
			searchContact.alertInfoView.setVisibility(View.VISIBLE);

		} else {
			searchContact.alertInfoView.setVisibility(View.GONE);
			searchContact.clearButton.setVisibility(View.VISIBLE);
			searchContact.bottomLayout.setVisibility(View.VISIBLE);
			// Each edit searches with the full current text; for example, typing "ab" calls
			// search("a") and then search("ab").
			searchContact.search(s.toString());
		}
	}
}
