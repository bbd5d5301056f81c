/*
 * Shows a one-button notice that the account logged in on another terminal, without a layout of
 * its own, and clears the saved password for the current user so it must be entered again. The OK
 * button is wired to ForceLogoutClickListener, created with the activity.
 */
package com.huawei.xs.component.login.activity;

import android.view.View;

import com.huawei.rcs.login.LoginApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPAlertDialog;

/**
* 登录异常，重新输入密码
*/
public class ACT_UCShowStatusException extends ACT_Base
{
    @Override
    protected final void initViews()
    {
    }

    @Override
    protected final void initListeners()
    {
    }

    @Override
    protected final void initData()
    {
        int msg = ComponentResourceIds.str_login_otherterminal_login_error_details;

        alertDialog = new XSPAlertDialog(this);
        String title = this.getString(ComponentResourceIds.str_login_otherterminal_loginout_notify);
        String btnText = this.getString(ComponentResourceIds.str_base_action_ok);
        String txt = this.getString(msg);
        alertDialog.showOneButtonDialog(title, txt, btnText, okListener, false);
        // Runs right after the dialog is shown, not when OK is pressed, so the password is cleared
        // even if the dialog is never confirmed.
        LoginApi.clearPassword(LoginApi.getCurrentUserId());
    }

    XSPAlertDialog alertDialog;

    private View.OnClickListener okListener = new ForceLogoutClickListener(this);
}
