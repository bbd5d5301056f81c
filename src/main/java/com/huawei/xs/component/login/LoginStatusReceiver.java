/*
 * Handles a login status broadcast: it stores the account id and the intent's extras, and when the
 * status code is 5 while the user is neither logged in nor on the login screen, it asks the shared
 * UcLoginManager to show the grab-login dialog and arms its timeout. The manager's netChange,
 * grabStartTime, handler and grabTimeoutTask are shared state written or used here, and
 * AppBase.isInLoginActivity comes from ACT_UCLogin's lifecycle.
 */
package com.huawei.xs.component.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.AppBase;
import com.huawei.xs.component.base.util.PrefsHelper;

import java.util.Date;

/**
 * 登录状态广播接收器
 */
final class LoginStatusReceiver extends BroadcastReceiver
{
    final UcLoginManager manager;

    LoginStatusReceiver(UcLoginManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Runs on every broadcast, before any check of the status code.
        PrefsHelper.putString("refresh_token", UportalApi.getAccountId());

        // Missing extras read as -1, so a broadcast without stat_code never reaches the dialog
        // branch.
        long reason = intent.getLongExtra("stat_code", -1);
        // Written straight into the shared manager field; a missing extra stores -1.
        manager.netChange = intent.getIntExtra("net_change", -1);
        int newStatus = intent.getIntExtra("new_status", -1);
        int oldStatus = intent.getIntExtra("old_status", -1);

        LogHelper.logDebug("APP_UCLogin", "reason = " + reason);
        LogHelper.logDebug("APP_UCLogin", "netChange = " + manager.netChange);
        LogHelper.logDebug("APP_UCLogin", "newStatus = " + newStatus);
        LogHelper.logDebug("APP_UCLogin", "oldStatus = " + oldStatus);
        LogHelper.logDebug("APP_UCLogin", "XSBasePreference.getBoolean(userLogin, false) = " + PrefsHelper.getBoolean("userLogin", false));
        LogHelper.logDebug("APP_UCLogin", "APP_Base.getInstance().isInLoginActivity = " + AppBase.getInstance().isInLoginActivity);

        //状态码为5，用户未登录且不在登录界面时
        if (5L == reason && !PrefsHelper.getBoolean("userLogin", false) && !AppBase.getInstance().isInLoginActivity)
        {
            LogHelper.logDebug("APP_UCLogin", "***9527*** 弹出抢占登陆提示框");
            manager.showDialogNotifyGrabLoginToPerSon();
            long now = new Date().getTime();
            manager.grabStartTime = now;
            LogHelper.logDebug("APP_UCLogin", "*** 抢占弹框 9527 sign: grabStart = " + manager.grabStartTime);
            // grabStartTime is stamped just before the timeout task is posted to the manager's
            // handler to run 29 seconds (29000 ms) later.
            manager.handler.postDelayed(manager.grabTimeoutTask, 29000);
        }
    }
}
