/*
 * When a dialog is cancelled, also dismisses the fragment's progress dialog, but only if one
 * exists and is still showing, so a repeat cancel does nothing.
 */
package com.huawei.unico.map;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final LocationFragment fragment;

    DialogCancelListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }
}
