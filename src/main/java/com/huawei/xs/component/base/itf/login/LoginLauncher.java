/*
 * Starts the login component's status-exception screen by its intent action, without first
 * checking that a handler exists.
 */
package com.huawei.xs.component.base.itf.login;

import android.content.Context;
import android.content.Intent;

/**
 * Login Launcher
 * 
 */
public final class LoginLauncher {

    /**
     * show status exception
     * 
     * @param context context
     */
    public static void showStatusException(Context context) {
        final String action = "com.huawei.xs.component.login.activity.ACT_UCShowStatusException";
        Intent intent = new Intent(action);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, such as a
        // service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
