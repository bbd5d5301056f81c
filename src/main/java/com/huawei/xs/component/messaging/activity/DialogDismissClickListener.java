/*
 * Click handler that closes ACT_UCShowImage's popup menu; the null check makes a click harmless
 * before the menu has been created.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final ACT_UCShowImage activity;

    DialogDismissClickListener(ACT_UCShowImage image) {
        this.activity = image;
    }

    public final void onClick(View view) {
        if (activity.popupMenu != null) {
            activity.popupMenu.dismiss();
        }
    }
}
