/*
 * Responds to resizes of the modify-password content area. It records whether the area shrank and
 * the new height, then either measures a reference view's screen position or scrolls to the
 * focused input, depending on passwordValid.
 */
package com.huawei.xs.component.setting.activity;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.widget.ResizeListener;

final class ModifyPasswordLayoutListener
    implements ResizeListener
{
    final ACT_UCModifyPassword password;
    
    ModifyPasswordLayoutListener(ACT_UCModifyPassword password)
    {
        this.password = password;
    }

    @Override
    public final void onResize(int height, int oldHeight)
    {
        boolean flag;
        // A positive oldHeight minus height sets scrollPending; for example, height 800 and oldHeight
        // 1200 sets it, while equal values clear it.
        if(oldHeight - height > 0)
            flag = true;
        else
            flag = false;
        password.scrollPending = flag;
        // The new height is kept as scrollOffsetY for the activity's scroll logic.
        password.scrollOffsetY = height;
        LogHelper.logDebug(password.className, (new StringBuilder("mCurContentViewH ")).append(password.scrollOffsetY).toString());
        // When passwordValid is set, the vertical screen position of locationView goes into
        // scrollMargin and no scrolling happens; otherwise scrollToInput runs.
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
