/*
 * Title bar listener for the my-info screen: only the back action does anything, and it finishes
 * the activity, while left and right clicks are ignored.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class MyInfoCloseListener
    implements TitleBarListener
{
    final ACT_UCMyInfo info;

    MyInfoCloseListener(ACT_UCMyInfo info)
    {
        this.info = info;
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onBackClick()
    {
        info.finish();
    }

    @Override
    public final void onRightClick(View view)
    {
    }
}
