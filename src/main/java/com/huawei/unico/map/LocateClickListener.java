/*
 * Calls the fragment's requestMyLocation on every click, whichever view was clicked.
 */
package com.huawei.unico.map;

import android.view.View;

final class LocateClickListener implements View.OnClickListener {
    final LocationFragment fragment;

    LocateClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.requestMyLocation();
    }
}
