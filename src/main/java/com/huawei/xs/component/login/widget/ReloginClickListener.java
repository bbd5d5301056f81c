/*
 * Handles the banner's login button by starting an automatic login through UcLoginManager and,
 * when the device reports a connected active network, storing the "userLogin" flag as true through
 * PrefsHelper.
 */
package com.huawei.xs.component.login.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.login.UcLoginManager;

final class ReloginClickListener implements View.OnClickListener
{
    final SimpleReloginTipsView view;
    
    ReloginClickListener(SimpleReloginTipsView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onClick(View v)
    {
        LogHelper.logDebug(view.tag, "***9527*** \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u00bd");
        
        // autoLogin is given the application context, which outlives this view.
        Context ctx = view.context.getApplicationContext();
        UcLoginManager.getInstance().autoLogin(ctx);
        
        ConnectivityManager manager =
            (ConnectivityManager)view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean networkConnected = false;
        if (null != manager)
        {
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            // A null manager or null active network info leaves networkConnected false, so the
            // flag is written only for a connected network and is never set to false here.
            networkConnected = (activeNetworkInfo != null) && (activeNetworkInfo.isConnected());
        }
        if (networkConnected)
        {
            PrefsHelper.putBoolean("userLogin", true);
        }
    }
}
