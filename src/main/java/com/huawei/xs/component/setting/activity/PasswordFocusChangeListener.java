/*
 * Focus listener for the three password fields that tracks isInitialFocus. When the new or confirm
 * field gains focus, it also scrolls to the input.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.setting.SettingResourceIds;

final class PasswordFocusChangeListener
    implements android.view.View.OnFocusChangeListener
{
    final ACT_UCModifyPassword password;
    
    PasswordFocusChangeListener(ACT_UCModifyPassword password)
    {
        this.password = password;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        int viewId = view.getId();
        if(SettingResourceIds.input_old_password == viewId)
        {
            // Only gaining focus sets the flag; losing focus on the old field leaves it unchanged.
            if(hasFocus)
                password.isInitialFocus = true;
        } else
        if((SettingResourceIds.input_new_password == viewId || SettingResourceIds.confirm_new_password == viewId) && hasFocus)
        {
            // Focus moving away from either field does nothing.
            password.isInitialFocus = false;
            LogHelper.logDebug(password.className, "focusChangeListener refresh scrollview.");
            password.scrollToInput();
        }
    }
}
