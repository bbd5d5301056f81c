package com.huawei.xs.component.setting.activity;

import android.view.View;

/**
 * Shows the language popup at the bottom of the screen.
 */
final class ShowPopupListener implements View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {
        // 80 is Gravity.BOTTOM. With zero offsets the popup sits at the bottom edge of the window.
        settings.languageDialog.showAtLocation(settings.languageSelectView, 80, 0, 0);
    }

    ShowPopupListener(ACT_UCBaseSettings settings)
    {
        this.settings = settings;
    }

    final ACT_UCBaseSettings settings;
}
