/*
 * Shows or hides SimpleReloginTipsView in response to login status broadcasts: status 2 shows the
 * banner, statuses 1 and 3 hide it, and any other value leaves it as it is. The reason extra is
 * only logged.
 */
package com.huawei.xs.component.login.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogHelper;

final class ImsStatusReceiver extends BroadcastReceiver
{
    final SimpleReloginTipsView view;
    
    ImsStatusReceiver(SimpleReloginTipsView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Defaults to -1 when the extra is absent; -1 matches no branch, so such a broadcast
        // changes nothing.
        int newStatus = intent.getIntExtra("new_status", -1);
        int reason = intent.getIntExtra("reason", -1);
        LogHelper.logDebug(view.tag, "receiver ims brooadcastReceiver && reason = " + reason);
        if (2 == newStatus)
        {
            LogHelper.logDebug(view.tag, "show XSPSimpleReloginView in UC message page.");
            // contentView is the banner view itself, because the layout is inflated with
            // attachToRoot set to true.
            if (null != view.contentView)
            {
                view.contentView.setVisibility(View.VISIBLE);
            }
        }
        else if ((1 == newStatus) || (3 == newStatus))
        {
            LogHelper.logDebug(view.tag, "dissmiss XSPSimpleReloginView in UC message page.");
            if (null != view.contentView)
            {
                view.contentView.setVisibility(View.GONE);
                LogHelper.logDebug(view.tag, "dissmiss XSPSimpleReloginView success.");
            }
        }
    }
}
