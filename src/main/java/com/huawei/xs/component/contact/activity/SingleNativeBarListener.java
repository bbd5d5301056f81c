/*
 * Title bar handler for the single native contact picker. The back action finishes the activity,
 * while left and right clicks are ignored, so the bar triggers nothing else here.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class SingleNativeBarListener implements TitleBarListener
{

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onRightClick(View view)
    {
    }

    @Override
    public final void onBackClick()
    {
        singleNativeActivity.finish();
    }

    SingleNativeBarListener(ACT_UCSelectSingleNativeContact activity)
    {
        singleNativeActivity = activity;
    }
    final ACT_UCSelectSingleNativeContact singleNativeActivity;
}
