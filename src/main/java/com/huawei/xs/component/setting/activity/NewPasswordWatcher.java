/*
 * Mirrors the new-password field of the modify-password screen into the activity and revalidates
 * the new password after each edit.
 */
package com.huawei.xs.component.setting.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class NewPasswordWatcher
    implements TextWatcher
{
    final ACT_UCModifyPassword password;
    
    NewPasswordWatcher(ACT_UCModifyPassword password)
    {
        this.password = password;
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        password.updateSubmitButton();
        password.checkNewPassword(password.newPassword);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Android calls this before afterTextChanged, so updateSubmitButton and checkNewPassword
        // read this fresh copy.
        password.newPassword = password.newPasswordInput.getText().toString();
    }
}
