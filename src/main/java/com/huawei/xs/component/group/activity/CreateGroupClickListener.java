/*
 * Opens the create-group screen from the empty-group page, but only after the network check
 * passes.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.itf.group.GroupLauncher;
import com.huawei.xs.component.base.util.ToastHelper;

final class CreateGroupClickListener implements View.OnClickListener {

    private final FRA_UCHaveNoGroupFrame frame;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    CreateGroupClickListener(final FRA_UCHaveNoGroupFrame parent) {
        super();
        frame = parent;
    }

    @Override
    public void onClick(final View v) {
        boolean isNetworkAvailable = ToastHelper.checkNetwork(frame.getActivity());
        // When the network is down, the tap is only logged and returns, so the create screen never
        // opens.
        if (!isNetworkAvailable) {
            LogHelper.logError(frame.TAG, "The net work is unavailable!");
            return;
        }
        GroupLauncher.openGroupCreate(frame.getActivity());
    }
}
