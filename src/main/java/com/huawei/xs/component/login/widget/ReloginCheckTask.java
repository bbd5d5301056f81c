/*
 * Posted 5 seconds after SimpleReloginTipsView is inflated, it shows the banner when the login
 * status is not 1 and either the status is 2 or no network is available.
 */
package com.huawei.xs.component.login.widget;

import android.view.View;

import com.huawei.rcs.core.NetworkUtils;
import com.huawei.rcs.login.LoginApi;

final class ReloginCheckTask implements Runnable
{
    final SimpleReloginTipsView view;
    
    ReloginCheckTask(SimpleReloginTipsView view)
    {
        this.view = view;
    }
    
    @Override
    public final void run()
    {
        // Example: status 0 with the network up leaves the banner unchanged, status 0 with no
        // network shows it, and status 1 never shows it.
        if (1 != LoginApi.getLoginStatus()
            && (2 == LoginApi.getLoginStatus() || !NetworkUtils.isNetworkAvailable2(view.context)))
        {
            if (null != view.contentView)
            {
                view.contentView.setVisibility(View.VISIBLE);
            }
        }
    }
}
