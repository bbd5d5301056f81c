/*
 * Title-bar listener for ACT_UCBaseSettings whose only action is closing that activity when back
 * is pressed; clicks on the left and right buttons are ignored.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class BaseSettingsDialogCallback implements TitleBarListener
{

    @Override
    public final void onLeftClick(View view)
    {

    }

    @Override
    public final void onRightClick(View view)
    {

    }

    BaseSettingsDialogCallback(ACT_UCBaseSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onBackClick()
    {
        settings.finish();
    }

    final ACT_UCBaseSettings settings;
}
