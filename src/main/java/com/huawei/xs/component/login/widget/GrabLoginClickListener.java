/*
 * Handles the "yes" button of the other-terminal dialog by swapping that dialog for the waiting
 * dialog and starting the remote "grab.UporalLogin" call, whose result goes to GrabLoginCallback.
 */
package com.huawei.xs.component.login.widget;

import android.view.View;

import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;

final class GrabLoginClickListener implements View.OnClickListener
{
    final WidgetLogin login;
    
    GrabLoginClickListener(WidgetLogin login)
    {
        this.login = login;
    }
    
    @Override
    public final void onClick(View v)
    {
        if (login.alertDialog != null)
        {
            login.alertDialog.dismissDialog();
            login.waitingDialog.setOnCancelListener(login.cancelListener);
            login.waitingDialog.setMessage(ComponentResourceIds.login_msg_loging);
            login.waitingDialog.show();
            ValueBuffer pars = new ValueBuffer();
            // getInstance is called before the static invoke, as in WidgetLogin's own login calls;
            // its return value is not kept.
            RemoteInvoker.getInstance(login.context);
            // The callback receives this listener and reaches the widget through its login field.
            RemoteInvoker.invoke("grab.UporalLogin", pars, new GrabLoginCallback(this), 30);
            LogHelper.logDebug(login.tag, "XSPUpoatalLogin onClick_login(), Grablogin started");
        }
    }
}
