/*
 * Timeout listener for the modify-password screen that warns of a poor network while the wait
 * dialog is visible, then passes the timeout code on to updateWaitDialog.
 */
package com.huawei.xs.component.setting.activity;

import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.setting.StringRes;
import com.huawei.xs.widget.base.util.ToastHelper;

final class ModifyPasswordNetworkListener
    implements TimeOutListener
{
    final ACT_UCModifyPassword password;
    
    ModifyPasswordNetworkListener(ACT_UCModifyPassword password)
    {
        this.password = password;
    }

    @Override
    public final void onTimeOut(int code)
    {
        // The null check covers a wait dialog that was never created; updateWaitDialog still runs
        // with the code in every case.
        if(password.waitDialog != null && password.waitDialog.isShowing())
            ToastHelper.showToast(password.activity, StringRes.str_base_show_poor_network);
        password.updateWaitDialog(code);
    }
}
