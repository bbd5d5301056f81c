/*
 * Timeout callback for ACT_UCSettings that shows a poor-network toast if the wait dialog is still
 * on screen, then passes the timeout code to setWaitProgress.
 */
package com.huawei.xs.component.setting.activity;

import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.setting.StringRes;
import com.huawei.xs.widget.base.util.ToastHelper;

/**
 * Warns about a poor network when the wait dialog is still showing on timeout.
 */
final class PoorNetworkListener implements TimeOutListener
{

    PoorNetworkListener(ACT_UCSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onTimeOut(int code)
    {
        if (settings.waitDialog != null && settings.waitDialog.isShowing())
        {
            ToastHelper.showToast(settings.activity, StringRes.str_base_show_poor_network);
        }
        // Runs whether or not the toast was shown, so every timeout reaches setWaitProgress with
        // its code.
        settings.setWaitProgress(code);
    }

    final ACT_UCSettings settings;
}
