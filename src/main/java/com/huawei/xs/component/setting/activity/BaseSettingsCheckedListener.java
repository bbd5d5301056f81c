/*
 * Forwards each checked-state change of a widget to ACT_UCBaseSettings.setAutoStarted, passing the
 * new checked value unchanged.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.CheckedChangeListener;

final class BaseSettingsCheckedListener implements CheckedChangeListener
{

    @Override
    public final void onCheckedChanged(View view, boolean flag)
    {
        // flag is the new checked state as reported by the widget.
        settings.setAutoStarted(flag);
    }

    BaseSettingsCheckedListener(ACT_UCBaseSettings settings)
    {
        this.settings = settings;
    }

    final ACT_UCBaseSettings settings;
}
