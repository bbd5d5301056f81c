/*
 * Click handler that sets the app language of ACT_UCBaseSettings to option 0;
 * SecondOptionClickListener passes 1 instead.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

final class FirstOptionClickListener implements View.OnClickListener
{

    FirstOptionClickListener(ACT_UCBaseSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v)
    {
        settings.setAppLanguage(0);
    }

    final ACT_UCBaseSettings settings;
}
