/*
 * Title bar listener for the about screen: only the back action does anything, and it closes the
 * about activity, while left and right clicks are deliberately left empty.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class AboutCloseListener implements TitleBarListener
{
    final ACT_UCAbout about;
    
    AboutCloseListener(ACT_UCAbout about)
    {
        this.about = about;
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onBackClick()
    {
        about.finish();
    }

    @Override
    public final void onRightClick(View view)
    {
    }
}
