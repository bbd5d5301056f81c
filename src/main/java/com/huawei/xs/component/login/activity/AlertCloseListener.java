/*
 * Dismisses whichever dialog is currently stored in ACT_UCLogin.alertDialog; both the grab-timeout
 * dialog and the contact-admin dialog close through it.
 */
package com.huawei.xs.component.login.activity;

import android.view.View;

final class AlertCloseListener implements View.OnClickListener
{
    final ACT_UCLogin login;

    AlertCloseListener(ACT_UCLogin login)
    {
        this.login = login;
    }

    @Override
    public final void onClick(View view)
    {
        if (login.alertDialog != null)
        {
            login.alertDialog.dismissDialog();
        }
    }
}
