/*
 * Starts ACT_UCLogin, either as a plain launch or as the entry after a logout.
 */
package com.huawei.xs.component.login.util;

import android.content.Context;
import android.content.Intent;

import com.huawei.xs.component.login.activity.ACT_UCLogin;

public final class LoginLauncher
{
    public static void launchLogin(Context activity)
    {
        // No new-task flag is set, so callers pass an Activity context.
        Intent intent = new Intent();
        intent.setClass(activity, ACT_UCLogin.class);
        activity.startActivity(intent);
    }

    public static void launchLoginAfterLogout(Context activity)
    {
        Intent intent = new Intent();
        intent.setClass(activity, ACT_UCLogin.class);
        // CLEAR_TOP removes activities above an existing login screen. The extra makes ACT_UCLogin
        // treat the entry as a logout, which clears ContactCache and suppresses disconnect toasts.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ACTION_LOGIN_BY_LOGOUT", true);
        activity.startActivity(intent);
    }
}
