/*
 * Title bar handler for the single UC contact picker. The back action finishes the activity, and
 * left and right clicks are ignored.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class SingleUCBarListener implements TitleBarListener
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
        singleUCActivity.finish();
    }

    SingleUCBarListener(ACT_UCSelectSingleUCContact activity)
    {
        singleUCActivity = activity;
    }
    final ACT_UCSelectSingleUCContact singleUCActivity;
}
