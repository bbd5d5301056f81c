/*
 * Keeps the search bar's clear button in step with the text: after every edit, the button is shown
 * only when the text is non-empty.
 */
package com.huawei.unico.huaweibaidumap;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
	final XSWSearchBar searchBar;

	SearchTextWatcher(XSWSearchBar searchBar) {
		this.searchBar = searchBar;
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// For example, typing "a" makes the button VISIBLE, and clearing back to "" or getting a
		// null editable makes it GONE.
		searchBar.clearButton.setVisibility(editable != null && editable.length() > 0 ? View.VISIBLE : View.GONE);
		if (searchBar.actionListener != null) {
			SearchActionCallback searchActionCallback = searchBar.actionListener;
			editable.toString();
		}
	}
}
