package com.huawei.xs.component.base.widget;

import android.view.View;

/**
 * Clear button of XSPSearchBar: empties the search text.
 */
final class ClearClickListener implements View.OnClickListener {

    final XSPSearchBar searchBar;

    ClearClickListener(XSPSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final void onClick(View v) {
        searchBar.getSearchEdit().setText("");
    }
}
