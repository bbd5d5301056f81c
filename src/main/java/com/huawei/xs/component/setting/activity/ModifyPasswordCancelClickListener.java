/*
 * Cancel button of the modify-password alert dialog; it only dismisses the dialog and leaves the
 * entered passwords untouched.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

final class ModifyPasswordCancelClickListener
    implements android.view.View.OnClickListener
{
    final ACT_UCModifyPassword password;
    
    ModifyPasswordCancelClickListener(ACT_UCModifyPassword password)
    {
        this.password = password;
    }

    @Override
    public final void onClick(View view)
    {
        password.alertDialog.dismissDialog();
    }
}
