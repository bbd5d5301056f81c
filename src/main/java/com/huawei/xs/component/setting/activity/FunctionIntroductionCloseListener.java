/*
 * Title bar listener for the function introduction screen, where the back action finishes the
 * activity and the left and right clicks are empty, so they have no effect.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class FunctionIntroductionCloseListener
    implements TitleBarListener
{
    final ACT_UCFunctionIntroduction introduction;
    
    FunctionIntroductionCloseListener(ACT_UCFunctionIntroduction introduction)
    {
        this.introduction = introduction;
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onBackClick()
    {
        introduction.finish();
    }

    @Override
    public final void onRightClick(View view)
    {
    }
}
