package com.huawei.xs.component.base.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Search text of XSPSearchBar: the clear button shows only while there is text, and each change is
 * passed to the bar's TextChangeListener.
 */
final class SearchTextWatcher implements TextWatcher {

    final XSPSearchBar searchBar;

    SearchTextWatcher(XSPSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        searchBar.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        if (searchBar.textListener != null) {
            searchBar.textListener.onTextChanged(s.toString());
        }
    }
}
