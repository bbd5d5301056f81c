/*
 * Cancel button handler: closes the search, which unregisters the bar's callback, hides the
 * keyboard and empties the text.
 */
package com.huawei.unico.map;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final XSWSearchBar searchBar;

    CancelClickListener(XSWSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final void onClick(View view) {
        searchBar.closeSearch();
    }
}
