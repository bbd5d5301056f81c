/*
 * Switch listener on the meeting settings screen that saves every checked-state change under the
 * AUTO_LAUNCH_VIDEO preference key, so the stored value follows the switch.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.util.PrefsHelper;

final class SettingsVideoSwitchListener
    implements com.huawei.xs.component.base.widget.CheckedChangeListener
{
    final ACT_UCMettingSettings settings;
    
    SettingsVideoSwitchListener(ACT_UCMettingSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(View view, boolean flag)
    {
        PrefsHelper.putBoolean("AUTO_LAUNCH_VIDEO", flag);
    }
}
