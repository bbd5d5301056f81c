/*
 * Mirrors the confirm-password field of the modify-password screen into the activity and
 * revalidates after each edit.
 */
package com.huawei.xs.component.setting.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class ConfirmPasswordWatcher
    implements TextWatcher
{
    final ACT_UCModifyPassword password;
    
    ConfirmPasswordWatcher(ACT_UCModifyPassword password)
    {
        this.password = password;
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        password.updateSubmitButton();
        password.checkConfirmPassword(password.confirmPassword);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Android calls this before afterTextChanged, so the copy made here is the value
        // updateSubmitButton and checkConfirmPassword read.
        password.confirmPassword = password.confirmPasswordInput.getText().toString();
    }
}
