/*
 * Guards actions that need a logged-in session. When LoginApi reports a login it returns true and
 * shows nothing. Otherwise it shows a toast and returns false: the server-unreachable text if the
 * network is up, the poor-network text if it is not.
 */
package com.huawei.xs.component.base.util;

import android.app.Activity;

import com.huawei.rcs.core.NetworkUtils;
import com.huawei.rcs.login.LoginApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.util.ToastHelper;

public final class ConnectionChecker {
    public static boolean checkLogin(Activity activity) {
        int messageId;
        boolean loggedIn = true;
        if (!LoginApi.isLoggedIn()) {
            if (NetworkUtils.isNetworkAvailable2(activity)) {
                messageId = ComponentResourceIds.str_base_unable_connect_server;
            } else {
                messageId = ComponentResourceIds.str_base_show_poor_network;
            }
            ToastHelper.show(activity, messageId);
            loggedIn = false;
        }
        return loggedIn;
    }
}
