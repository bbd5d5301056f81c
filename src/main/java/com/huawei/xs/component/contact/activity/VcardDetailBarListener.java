/*
 * Title bar handler for the vCard contact detail screen. The back action finishes the activity;
 * left and right clicks do nothing.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class VcardDetailBarListener implements TitleBarListener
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
        detailActivity.finish();
    }

    VcardDetailBarListener(ACT_UCVcardContactDetail activity)
    {
        detailActivity = activity;
    }
    final ACT_UCVcardContactDetail detailActivity;
}
