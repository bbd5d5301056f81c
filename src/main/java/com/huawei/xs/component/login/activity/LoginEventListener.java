/*
 * Turns intents sent by the login widget into actions on the login activity. Each known action is
 * matched by its string and handled in one branch, and unknown actions are ignored. Along the way
 * it refreshes the avatar, hands pending user info to UcLoginManager, enters the main screen once
 * the server connection is reported, or shows why IMS or uPortal disconnected. The shared
 * canEnterMain flag is set true only on connect and false on either status change.
 */
package com.huawei.xs.component.login.activity;

import android.content.Intent;
import android.os.Parcelable;

import com.huawei.rcs.login.UserInfo;
import com.huawei.xs.component.login.UcLoginManager;
import com.huawei.xs.component.login.prefs.LoginPrefs;
import com.huawei.xs.widget.base.frame.IntentListener;

/**
 * 监听登陆事件
 * 
 */
final class LoginEventListener implements IntentListener {

    /** 登陆Activity */
    final ACT_UCLogin loginActivity;

    /**
     * 登陆事件监听类
     * 
     * @param act ACT_UCLogin
     */
    LoginEventListener(ACT_UCLogin act) {
        loginActivity = act;
    }

    @Override
    public final void onIntentReceived(Intent intent) {
        String action = intent.getAction();
        if ("com.huawei.xs.component.login.widget.EVENT_USER_NAME_CHANGED".equals(action)) {
            String userName = intent.getStringExtra("com.huawei.xs.component.login.widget.PARAM_USER_NAME");
            ACT_UCLogin.updateAvatar(loginActivity, userName);
        } else if ("com.huawei.xs.component.login.widget.EVENT_STARTED_LOGIN".equals(action)) {
            // On a started-login event the in-progress flag is passed false before the user info
            // is stored.
            ACT_UCLogin.setLoginInProgress(loginActivity, false);

            // 读取用户信息并丢给UcLoginManager
            Parcelable pUserInfo = intent.getParcelableExtra("com.huawei.xs.component.login.widget.PARAM_USER_INFO");
            // The cast throws ClassCastException if the extra is some other Parcelable; a missing
            // extra gives null, which is passed on as is.
            UserInfo userInfo = (UserInfo) pUserInfo;
            UcLoginManager.getInstance().setPendingUserInfo(userInfo);

        } else if ("com.huawei.xs.component.login.widget.EVENT_CONNECT_TO_SEVER".equals(action)) {
            // canEnterMain is set before goToMain runs. The login state is saved before the
            // activity finishes.
            loginActivity.canEnterMain = true;
            loginActivity.goToMain();
            LoginPrefs.setLoginIn(loginActivity, true);
            loginActivity.finish();
        } else if ("com.huawei.xs.component.login.widget.EVENT_LOGIN_STATUS_CHANGED".equals(action)) {
            loginActivity.canEnterMain = false;
            // A missing status code arrives as -1, and the int extra is read here while the
            // uPortal branch reads a long under the same key.
            int status = intent.getIntExtra("com.huawei.xs.component.login.widget.PARAM_STATUS_CODE", -1);
            ACT_UCLogin.showImsDisconnectReason(loginActivity, status);
        } else if ("com.huawei.xs.component.login.widget.EVENT_UPORTAL_STATUS_CHANGED".equals(action)) {
            loginActivity.canEnterMain = false;
            long statCode = intent.getLongExtra("com.huawei.xs.component.login.widget.PARAM_STATUS_CODE", -1);
            ACT_UCLogin.showUportalDisconnectReason(loginActivity, statCode);
        }

    }
}
