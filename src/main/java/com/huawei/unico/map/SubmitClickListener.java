/*
 * Opens the location settings through the fragment, then closes the fragment's alert dialog if one
 * is showing; an absent dialog is left alone.
 */
package com.huawei.unico.map;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    final LocationFragment fragment;

    SubmitClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LocationFragment.openLocationSettings(fragment);
        if (fragment.alertDialog != null && fragment.alertDialog.isDialogShowing()) {
            fragment.alertDialog.dismissDialog();
        }
    }
}
