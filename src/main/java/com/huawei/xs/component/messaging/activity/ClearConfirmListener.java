package com.huawei.xs.component.messaging.activity;

import android.view.View;

/**
 * OK button of the clear-notifications dialog: closes the dialog, removes the notification
 * conversation with its messages and closes the page.
 */
final class ClearConfirmListener implements View.OnClickListener {
    final ACT_UCNotificationShowPage page;

    ClearConfirmListener(ACT_UCNotificationShowPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        page.confirmDialog.dismissDialog();
        if (page.conversation != null) {
            page.conversation.removeFromStore();
        }
        page.finish();
    }
}
