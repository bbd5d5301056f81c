/*
 * Click handler that calls ACT_UCBaseSettings.setAppLanguage with 1, the counterpart of the
 * listener that passes 0.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

final class SecondOptionClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {
        settings.setAppLanguage(1);
    }

    SecondOptionClickListener(ACT_UCBaseSettings settings)
    {
        this.settings = settings;
    }

    final ACT_UCBaseSettings settings;
}
