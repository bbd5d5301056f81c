/*
 * Title bar listener for the notify screen: only the back action does anything, and it finishes
 * the activity, while left and right clicks are ignored.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class NotifyCloseListener
    implements TitleBarListener
{
    final ACT_UCNotify notify;
    
    NotifyCloseListener(ACT_UCNotify notify)
    {
        this.notify = notify;
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onBackClick()
    {
        notify.finish();
    }

    @Override
    public final void onRightClick(View view)
    {
    }
}
