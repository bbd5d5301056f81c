/*
 * Closes WidgetLogin's waiting dialog when a login status broadcast carries status 2; every other
 * status, including the -1 used when the extra is missing, is ignored.
 */
package com.huawei.xs.component.login.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ImsStatusDismissReceiver extends BroadcastReceiver
{
    final WidgetLogin login;
    
    ImsStatusDismissReceiver(WidgetLogin login)
    {
        this.login = login;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        int newStatus = intent.getIntExtra("new_status", -1);
        switch (newStatus)
        {
            case 2:
                // isShowing is checked first, so a second status 2 broadcast does nothing.
                if (login.waitingDialog.isShowing())
                {
                    login.waitingDialog.dismiss();
                }
                break;
            
            default:
                break;
        }
    }
}
