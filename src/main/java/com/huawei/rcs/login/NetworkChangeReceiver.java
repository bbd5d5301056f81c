/*
 * Reacts to connectivity broadcasts by reporting the network as connected or lost to NetworkUtils,
 * checking Ethernet first and then the active network.
 */
package com.huawei.rcs.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.rcs.core.NetworkUtils;
import com.huawei.sci.SciLog;

/**
 * monitor network state change
 * */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /** tag of this class */
    private static final String TAG = NetworkChangeReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        // When Ethernet is enabled but not connected, a disconnect is reported even if another
        // active network is available, because this branch is tested before the active-network
        // check.
        if (NetworkUtils.isEthernetEnabled() &&
                !NetworkUtils.isEthernetConnected(context)) {
            SciLog.d(TAG, "Ethernet network connection change to unavailable");
            NetworkUtils.reportNetDisconnect(context);
        }
        else if (null != networkInfo && networkInfo.isAvailable()) {
            SciLog.d(TAG, "network connection change to available");
            NetworkUtils.reportNetConnect(context, true);
        }
        else {
            SciLog.d(TAG, "network connection change to unavailable");
            NetworkUtils.reportNetDisconnect(context);        
        }
    }
}
