/*
 * Logout confirmation handler on the modify-password screen. It closes the dialog, marks the
 * logged-out state in login preferences, and logs out of the activity, the login service and, only
 * for portal sign-ins, the portal. It then starts the main screen and finishes this one.
 */
package com.huawei.xs.component.setting.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.login.prefs.LoginPrefs;

final class LogoutClickListener
    implements android.view.View.OnClickListener
{
    final ACT_UCModifyPassword password;
    
    LogoutClickListener(ACT_UCModifyPassword password)
    {
        this.password = password;
    }

    @Override
    public final void onClick(View view)
    {
        password.alertDialog.dismissDialog();
        LoginPrefs.setLoginOut(password, true);
        password.logout();
        LoginApi.logout();
        if(LoginPrefs.isUportalLogin(password))
            UportalApi.logout();
        Intent intent = new Intent();
        // Activities above the main one are removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This operation tag asks the main activity to start the begin activity and clear the
        // task.
        intent.putExtra("com.huawei.xs.component.setting.biz.EXTRAS_OPERATION_TAG", "START_BEGIN_ACTIVITY_AND_CLEAR_TASK");
        intent.setAction("com.huawei.unico.modules.main.ACTION_MAIN");
        password.startActivity(intent);
        password.finish();
    }
}
