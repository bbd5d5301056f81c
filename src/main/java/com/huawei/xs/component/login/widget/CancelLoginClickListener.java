/*
 * Handles the "no" button of the other-terminal dialog by closing both dialogs, cancelling the
 * pending uportal login and removing the widget's queued timeoutTask so that it no longer runs.
 */
package com.huawei.xs.component.login.widget;

import android.view.View;

import com.huawei.rcs.uportal.UportalApi;

final class CancelLoginClickListener implements View.OnClickListener
{
    final WidgetLogin login;
    
    CancelLoginClickListener(WidgetLogin login)
    {
        this.login = login;
    }
    
    @Override
    public final void onClick(View v)
    {
        if (null != login.alertDialog)
        {
            login.alertDialog.dismissDialog();
            login.waitingDialog.dismiss();
            UportalApi.cancelLogin();
            login.handler.removeCallbacks(login.timeoutTask);
        }
    }
    
}
