package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.widget.base.util.ToastHelper;

/**
 * Reacts to a create-group request timing out by warning of a poor network and passing the status
 * on to the wait dialog.
 */
final class CreateGroupPoorNetworkCallback implements TimeOutListener {

    private final ACT_UCCreateGroup activity;

    /**
     * Constructor.
     * @param parent
     *            Parent Activity.
     */
    CreateGroupPoorNetworkCallback(final ACT_UCCreateGroup parent) {
        super();
        activity = parent;

    }

    @Override
    public void onTimeOut(int status) {
        // The toast appears only while the wait dialog exists and is on screen.
        if (activity.waitDialog != null && activity.waitDialog.isShowing()) {
            ToastHelper.showToast(activity.activity, ComponentResourceIds.str_base_show_poor_network);
        }
        // This runs whether or not the toast was shown, so the dialog always receives the status.
        activity.updateWaitDialog(status);
    }
}
