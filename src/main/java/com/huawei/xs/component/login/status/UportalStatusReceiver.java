/*
 * Receives uPortal status broadcasts registered by LoginManager. Only broadcasts whose regtype is
 * 0 are dispatched. They go to login.UportalLogin when a listener for that key is tracked, and to
 * grab.UporalLogin otherwise. Broadcasts with any other regtype are logged and dropped.
 */
package com.huawei.xs.component.login.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.remote.manager.RequestTracker;
import com.huawei.rcs.log.LogHelper;

/**
 * Uportal监听
 * 
 */
final class UportalStatusReceiver extends BroadcastReceiver {

    /** 登陆状态 */
    final LoginManager manager;

    /**
     * Uportal监听类
     * 
     * @param man LoginManager
     */
    UportalStatusReceiver(LoginManager man) {
        manager = man;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing regtype reads as 0 and is therefore dispatched.
        int isToken = intent.getIntExtra("regtype", 0);

        LogHelper.logDebug("LoginManager", "***9527*** 收到uportal广播,是否是刷新token成功的广播，标志码 isToken = " + isToken);
        // Per the log text, a non-zero regtype marks a successful token refresh, which this
        // receiver does not forward.
        if (0 == isToken) {
            RequestTracker tracker = RequestTracker.getInstance();
            // With no pending login.UportalLogin listener, the status is routed to the grab-login
            // key instead.
            if (tracker.getListener("login.UportalLogin") != null) {
                manager.uportalDispatcher.dispatch("login.UportalLogin", intent);
            } else {
                manager.uportalDispatcher.dispatch("grab.UporalLogin", intent);
            }
        }
    }

}
