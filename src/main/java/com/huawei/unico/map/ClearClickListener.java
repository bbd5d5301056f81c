/*
 * Clear button handler: empties the search text, after which the text watcher hides this same
 * button.
 */
package com.huawei.unico.map;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {

    final XSWSearchBar searchBar;

    ClearClickListener(XSWSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final void onClick(View view) {
        searchBar.searchEdit.setText("");
    }
}
