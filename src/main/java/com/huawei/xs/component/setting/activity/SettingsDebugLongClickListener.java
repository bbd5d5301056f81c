/*
 * Long press on the settings screen that makes the debug floating window visible; returning true
 * consumes the event, so no click follows.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.debug.DebugFloatWindow;

final class SettingsDebugLongClickListener
    implements android.view.View.OnLongClickListener
{
    final ACT_UCSettings settings;

    SettingsDebugLongClickListener(ACT_UCSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        DebugFloatWindow.setFloatVisible(true);
        return true;
    }
}
