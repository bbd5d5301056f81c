/*
 * Title bar handler for the in-call supplement native picker. Only the back action has an effect:
 * it finishes the activity. Left and right clicks are ignored.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class SingleSupplementBarListener implements TitleBarListener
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
        supplementActivity.finish();
    }

    SingleSupplementBarListener(ACT_UCSelectSingleNativeContactsInCallSupplement activity)
    {
        supplementActivity = activity;
    }
    final ACT_UCSelectSingleNativeContactsInCallSupplement supplementActivity;
}
