/*
 * Each click builds a fresh one-button tip dialog telling the user to contact the administrator
 * for a password reset, and closes it through the login screen's shared alertClickListener.
 */
package com.huawei.xs.component.login.activity;

import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.XSPAlertDialog;

/**
 * 联系管理员重置密码点击事件
 */
final class ContactAdminClickListener implements View.OnClickListener
{
    final ACT_UCLogin login;

    ContactAdminClickListener(ACT_UCLogin login)
    {
        this.login = login;
    }

    @Override
    public final void onClick(View view)
    {
        // Each click replaces the stored dialog, so AlertCloseListener can dismiss only the most
        // recent one.
        login.alertDialog = new XSPAlertDialog(login.activity);
        String title = login.getString(ComponentResourceIds.str_base_title_tips);
        String btnText = login.getString(ComponentResourceIds.str_base_action_ok);
        String txt = login.getString(ComponentResourceIds.contact_admin_for_pwd_reset);
        login.alertDialog.showOneButtonDialog(title, txt, btnText, login.alertClickListener, false);
    }
}
