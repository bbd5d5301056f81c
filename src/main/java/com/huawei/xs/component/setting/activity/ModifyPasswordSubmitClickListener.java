/*
 * Confirm click that sends the password change. After closing the dialog it either shows dialog id
 * 6 when the login status is not 1, or sends the old and new passwords to the remote
 * setting.ModifyPassword call and shows the wait dialog. ModifyPasswordRequestCallback handles the
 * reply.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.rcs.login.LoginApi;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.xs.component.setting.StringRes;

final class ModifyPasswordSubmitClickListener
    implements android.view.View.OnClickListener
{
    final ACT_UCModifyPassword password;
    
    ModifyPasswordSubmitClickListener(ACT_UCModifyPassword password)
    {
        this.password = password;
    }

    @Override
    public final void onClick(View view)
    {
        password.alertDialog.dismissDialog();
        if(1 != LoginApi.getLoginStatus())
        {
            password.showAlertDialog(StringRes.str_login_network_connect_failed_details, 6);
        } else
        {
            ValueBuffer params = new ValueBuffer();
            // The old password is added first and the new one second.
            params.addString(password.oldPassword);
            params.addString(password.newPassword);
            password.passwordManager.invoke("setting.ModifyPassword", params, new ModifyPasswordRequestCallback(this));
            password.showWaitDialog(0);
        }
    }
}
