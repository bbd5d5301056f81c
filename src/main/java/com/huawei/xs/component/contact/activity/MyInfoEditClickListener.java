/*
 * Click handler that only dismisses the fragment's alert dialog, and does so only when the dialog
 * exists and is showing.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

final class MyInfoEditClickListener implements View.OnClickListener {
    final FRA_UCMyInfo fragment;

    MyInfoEditClickListener(FRA_UCMyInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.fragment.alertDialog != null) {
            if (this.fragment.alertDialog.isShowing()) {
                this.fragment.alertDialog.dismissDialog();
            }
        }

    }
}
