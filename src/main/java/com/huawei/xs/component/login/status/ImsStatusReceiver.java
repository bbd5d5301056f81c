/*
 * Receives IMS login status broadcasts that LoginManager registers on the local broadcast manager.
 * When a listener is tracked for login.IMSLogin, the intent is dispatched to that key's parser.
 * Otherwise the reason is sent to UcLoginManager as a disconnect.
 */
package com.huawei.xs.component.login.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.remote.manager.RequestTracker;
import com.huawei.xs.component.login.UcLoginManager;

/**
 * Ims监听
 * 
 */
final class ImsStatusReceiver extends BroadcastReceiver {

    /** 登陆状态 */
    final LoginManager manager;

    /**
     * Ims监听类
     * 
     * @param man LoginManager
     */
    ImsStatusReceiver(LoginManager man) {
        manager = man;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        RequestTracker tracker = RequestTracker.getInstance();
        // A tracked listener means a login request is waiting for this result; with none, the
        // broadcast is treated as an unsolicited disconnect.
        if (tracker.getListener("login.IMSLogin") != null) {
            manager.uportalDispatcher.dispatch("login.IMSLogin", intent);
        } else {
            // A missing reason extra is passed on as -1.
            int key = intent.getIntExtra("reason", -1);
            UcLoginManager.getInstance().onImsDisconnected(context, key);
        }
    }

}
