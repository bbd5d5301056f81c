package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

/**
 * Title bar listener for the single UC contact picker. Only closing acts, finishing the activity
 * without setting a result here.
 */
final class SingleUCBarListener implements TitleBarListener
{

    @Override
    public final void onBarViewShown(View view)
    {
    }

    @Override
    public final void onConfirmSelection(View view)
    {
    }

    @Override
    public final void onBarClose()
    {
        singleUCActivity.finish();
    }

    SingleUCBarListener(ACT_UCSelectSingleUCContact act_ucselectsingleuccontact)
    {
        singleUCActivity = act_ucselectsingleuccontact;
    }
    final ACT_UCSelectSingleUCContact singleUCActivity;
}
