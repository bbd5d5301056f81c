/*
 * Closes the group detail screen's alert dialog on click, with no other effect on the screen.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * This listener does not check whether the dialog is null or showing.
 */
final class DetailDismissClickListener implements OnClickListener {
    final ACT_UCGroupDetail detail;

    DetailDismissClickListener(ACT_UCGroupDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        this.detail.alertDialog.dismissDialog();
    }
}
