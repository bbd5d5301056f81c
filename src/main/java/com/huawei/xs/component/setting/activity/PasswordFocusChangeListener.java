package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.setting.SettingResourceIds;

/**
 * Tracks which password field has focus and scrolls to it.
 */
final class PasswordFocusChangeListener
    implements android.view.View.OnFocusChangeListener
{
    final ACT_UCModifyPassword password;
    
    PasswordFocusChangeListener(ACT_UCModifyPassword password)
    {
        this.password = password;
    }

    @Override
    public final void onFocusChange(View view, boolean flag)
    {
        int i = view.getId();
        // Focus on the old password sets isInitialFocus; losing focus leaves it unchanged.
        if(SettingResourceIds.input_old_password == i)
        {
            if(flag)
                password.isInitialFocus = true;
        } else
        if((SettingResourceIds.input_new_password == i || SettingResourceIds.confirm_new_password == i) && flag)
        {
            // Focus on the new or confirm field clears the flag and scrolls that input into view.
            password.isInitialFocus = false;
            LogHelper.logDebug(password.className, "focusChangeListener refresh scrollview.");
            password.scrollToInput();
        }
    }
}
