/*
 * Mirrors the old-password field into the activity and refreshes the submit button after each
 * edit; this field gets no separate validation.
 */
package com.huawei.xs.component.setting.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class OldPasswordWatcher
    implements TextWatcher
{
    final ACT_UCModifyPassword password;
    
    OldPasswordWatcher(ACT_UCModifyPassword password)
    {
        this.password = password;
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        password.updateSubmitButton();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Android calls this before afterTextChanged, so the submit button state reflects this
        // copy.
        password.oldPassword = password.oldPasswordInput.getText().toString();
    }
}
