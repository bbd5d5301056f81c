/*
 * Title bar listener for the portal settings screen, in which the back action finishes the
 * activity and both the left and right clicks are ignored.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class PortalSettingsCloseListener
    implements TitleBarListener
{
    final ACT_UCPortalSettings settings;
    
    PortalSettingsCloseListener(ACT_UCPortalSettings settings)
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
