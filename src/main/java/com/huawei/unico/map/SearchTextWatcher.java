/*
 * Keeps the clear button in step with the search text; only the after-change hook does any work.
 */
package com.huawei.unico.map;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {

    final XSWSearchBar searchBar;

    SearchTextWatcher(XSWSearchBar XSWSearchBar) {
        searchBar = XSWSearchBar;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The button is visible for any text and GONE for empty text, so it then takes no layout
        // space: typing "a" shows it, and deleting back to "" hides it.
        searchBar.clearButton.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.GONE);
        if (searchBar.actionListener != null) {
            ActionChangedListener actionChangedListener = searchBar.actionListener;
            s.toString();
        }
    }
}
