package com.huawei.xs.component.setting.activity;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.widget.ResizeListener;

/**
 * Reacts to layout resizes, such as the soft keyboard opening, on the modify-password screen.
 */
final class ModifyPasswordLayoutListener
    implements ResizeListener
{
    final ACT_UCModifyPassword password;
    
    ModifyPasswordLayoutListener(ACT_UCModifyPassword password)
    {
        this.password = password;
    }

    @Override
    public final void onResize(int i, int j)
    {
        boolean flag;
        // A positive j minus i sets scrollPending; for example, i 800 and j 1200 sets it, while
        // equal values clear it.
        if(j - i > 0)
            flag = true;
        else
            flag = false;
        password.scrollPending = flag;
        password.scrollOffsetY = i;
        LogHelper.logDebug(password.className, (new StringBuilder("mCurContentViewH ")).append(password.scrollOffsetY).toString());
        // With a valid password the screen's vertical position is recorded in scrollMargin;
        // otherwise the scroll view is moved to the input.
        if(password.passwordValid)
        {
            password.isInitialFocus = false;
            int location[] = new int[2];
            password.locationView.getLocationOnScreen(location);
            password.scrollMargin = location[1];
            LogHelper.logDebug(password.className, (new StringBuilder("statusBarHeight = ")).append(password.scrollMargin).toString());
        } else
        {
            LogHelper.logDebug(password.className, "resizeListener refresh scrollview.");
            password.scrollToInput();
        }
    }
}
