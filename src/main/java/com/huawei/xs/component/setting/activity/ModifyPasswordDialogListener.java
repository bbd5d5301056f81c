/*
 * Title bar listener for the modify-password screen. Back hides the keyboard and closes the
 * screen. The right button validates the inputs and picks which confirmation dialog to show.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.widget.TitleBarListener;
import com.huawei.xs.component.setting.StringRes;
import com.huawei.xs.widget.base.util.KeyboardUtil;

final class ModifyPasswordDialogListener
    implements TitleBarListener
{
    final ACT_UCModifyPassword password;
    
    ModifyPasswordDialogListener(ACT_UCModifyPassword password)
    {
        this.password = password;
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onBackClick()
    {
        KeyboardUtil.hideSoftInput(password.activity);
        password.finish();
    }

    @Override
    public final void onRightClick(View view)
    {
        // The keyboard is hidden first on every path, including when the network check below ends
        // the submission.
        KeyboardUtil.hideSoftInput(password.activity);
        // Submission stops here when the network check fails.
        if(!ToastHelper.checkNetwork(password.activity))
            return;
        // There are three outcomes, each told apart by dialog id. A valid but weak password gives
        // id 5, and a valid, strong one gives id 1, asking to commit. Any invalid input gives id
        // 2.
        if(password.checkAllPasswords())
        {
            if(password.isWeakPassword)
                password.showAlertDialog(StringRes.str_setting_modify_password_new_password_too_weak_007_029, 5);
            else
                password.showAlertDialog(StringRes.str_setting_modify_password_is_commit_new_password_007_023, 1);
        } else
        {
            password.showAlertDialog(StringRes.str_setting_modify_password_password_occur_mistake_007_014, 2);
        }
    }
}
