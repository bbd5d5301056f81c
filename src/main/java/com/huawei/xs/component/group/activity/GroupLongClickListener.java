/*
 * Opens the copy dialog for the stranger group detail screen when the user long-presses.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

final class GroupLongClickListener implements View.OnLongClickListener {

    private final ACT_UCStrangerGroupDetail detail;

    /**
     * Constructor.
     * @param parent
     *            Parent Activity.
     */
    GroupLongClickListener(final ACT_UCStrangerGroupDetail parent) {
        super();
        detail = parent;
    }

    @Override
    public boolean onLongClick(View v) {
        ACT_UCStrangerGroupDetail.showCopyDialog(detail);
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click for the same gesture.
        return true;
    }

}
