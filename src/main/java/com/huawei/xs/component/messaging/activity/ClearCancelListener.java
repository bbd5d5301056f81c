package com.huawei.xs.component.messaging.activity;

import android.view.View;

/**
 * Cancel button of the clear-notifications dialog: only closes the dialog.
 */
final class ClearCancelListener implements View.OnClickListener {
    final ACT_UCNotificationShowPage page;

    ClearCancelListener(ACT_UCNotificationShowPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        page.confirmDialog.dismissDialog();
    }
}
