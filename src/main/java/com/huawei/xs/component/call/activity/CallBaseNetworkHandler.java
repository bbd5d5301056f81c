/*
 * Handler for the base call screen. On message 1 it checks the device's active network and shows
 * the network-disconnected page when no usable network is found. Every other message code is
 * ignored.
 */
package com.huawei.xs.component.call.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.log.LogHelper;

final class CallBaseNetworkHandler extends Handler
{
    final ACT_CallBase baseCall;
    
    CallBaseNetworkHandler(ACT_CallBase baseCall) {
        this.baseCall = baseCall;
    }
    
    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
        case 1:
            LogHelper.logDebug("XSCallActivity", "handleMessage MESSAGE_DELAY_TO_FINISH");
            ConnectivityManager connectivityManager = (ConnectivityManager)baseCall.activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null here means no default network, which is treated the same as a network that is
            // present but not available.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No network connection now.
            if (networkInfo == null || !networkInfo.isAvailable())
            {
                baseCall.showNetworkDisconnectedPage();
            }
            
            break;
            
        default:
            break;
        }
    }
}
