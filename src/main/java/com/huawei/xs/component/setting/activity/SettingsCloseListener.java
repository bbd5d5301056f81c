/*
 * Title bar listener for the meeting settings screen, in which the back action finishes the
 * activity and both the left and right clicks are ignored.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class SettingsCloseListener
    implements TitleBarListener
{
    final ACT_UCMettingSettings settings;
    
    SettingsCloseListener(ACT_UCMettingSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onBackClick()
    {
        settings.finish();
    }

    @Override
    public final void onRightClick(View view)
    {
    }
}
