/*
 * Calls the fragment's showSearchBar on every click, whichever view was clicked.
 */
package com.huawei.unico.map;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final LocationFragment fragment;

    RetryClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.showSearchBar();
    }
}
