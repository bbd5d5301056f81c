/*
 * Opens the group detail screen's copy dialog when a view is long-pressed.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;
import android.view.View.OnLongClickListener;

final class DetailLongClickListener implements OnLongClickListener {
    final ACT_UCGroupDetail detail;

    DetailLongClickListener(ACT_UCGroupDetail detail) {
        this.detail = detail;
    }

    @Override
    public final boolean onLongClick(View v) {
        this.detail.showCopyDialog();
        // Returning true tells Android the long press is handled, so no further click handling
        // follows.
        return true;
    }
}
