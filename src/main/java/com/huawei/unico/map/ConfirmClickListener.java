/*
 * Confirm button handler that only dismisses the fragment's alert dialog; the null and showing
 * checks make a click with no open dialog do nothing.
 */
package com.huawei.unico.map;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final LocationFragment fragment;

    ConfirmClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.alertDialog != null && fragment.alertDialog.isDialogShowing()) {
            fragment.alertDialog.dismissDialog();
        }
    }
}
