package com.huawei.unico.huaweigaodemap;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Only afterTextChanged does any work. It keeps the clear button visible exactly while the box
 * holds text.
 */
final class SearchTextWatcher
        implements TextWatcher {

    /**
     * 搜索框
     */
    final XSWSearchBar searchBar;

    /**
     * 构造新的搜索框内容侦听器。<br/>
     * Construct a new search box content listener.
     *
     * @param seachbar
     */
    SearchTextWatcher(XSWSearchBar seachbar) {
        searchBar = seachbar;
    }

    /**
     * Text changed.
     *
     * @param charSequence
     * @param start
     * @param before
     * @param count
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Before text changed.
     *
     * @param charSequence
     * @param start
     * @param count
     * @param after
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count,
            int after) {

    }

    /**
     * After text changed.
     *
     * @param editable
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        // A null editable is treated the same as empty text, so the clear button is hidden.
        if ((editable != null) && (editable.length() > 0)) {
            searchBar.clearButton.setVisibility(View.VISIBLE);
        } else {
            searchBar.clearButton.setVisibility(View.GONE);
        }
        if (searchBar.actionListener != null) {
            if (editable != null) {
                editable.toString();
            }
        }
    }
}
