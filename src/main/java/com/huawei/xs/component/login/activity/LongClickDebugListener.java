/*
 * A long press on the login settings button turns on the debug float window.
 */
package com.huawei.xs.component.login.activity;

import android.view.View;

import com.huawei.debug.DebugFloatWindow;

/**
 * 进入隐藏调试工具
 */
final class LongClickDebugListener implements View.OnLongClickListener
{
    final ACT_UCLogin login;

    LongClickDebugListener(ACT_UCLogin login)
    {
        this.login = login;
    }

    
    /**
     * 长按事件
     */
    @Override
    public final boolean onLongClick(View v)
    {
        //设置调试浮窗显示
        DebugFloatWindow.setFloatVisible(true);
        // Returning true consumes the long press, so the button's settings click listener does not
        // also fire.
        return true;
    }
    
}
