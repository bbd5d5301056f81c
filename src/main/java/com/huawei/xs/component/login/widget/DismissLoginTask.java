/*
 * Runnable held in WidgetLogin.timeoutTask that closes the alert and waiting dialogs, each only if
 * it exists; CancelLoginClickListener removes it from the widget's handler.
 */
package com.huawei.xs.component.login.widget;

final class DismissLoginTask implements Runnable
{
    final WidgetLogin login;
    
    DismissLoginTask(WidgetLogin login)
    {
        this.login = login;
    }
    
    @Override
    public final void run()
    {
        if (null != login.alertDialog)
        {
            login.alertDialog.dismissDialog();
        }
        if (null != login.waitingDialog)
        {
            login.waitingDialog.dismiss();
        }
    }
}
