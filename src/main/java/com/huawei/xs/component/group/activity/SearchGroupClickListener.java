/*
 * Opens the group search screen from the empty-group page, but only after the network check
 * passes.
 */
package com.huawei.xs.component.group.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.ToastHelper;

final class SearchGroupClickListener implements View.OnClickListener {

    private final FRA_UCHaveNoGroupFrame frame;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    SearchGroupClickListener(final FRA_UCHaveNoGroupFrame parent) {
        super();
        frame = parent;
    }

    @Override
    public void onClick(final View v) {
        boolean isNetworkAvailable = ToastHelper.checkNetwork(frame.getActivity());
        // When the network is down, the tap only logs and returns, and the search screen is not
        // started.
        if (!isNetworkAvailable) {
            LogHelper.logError(frame.TAG, "The net work is unavailable!");
            return;
        }
        Intent openMessage = new Intent(frame.getActivity(), ACT_UCSearchGroupResult.class);
        frame.startActivity(openMessage);
    }
}
