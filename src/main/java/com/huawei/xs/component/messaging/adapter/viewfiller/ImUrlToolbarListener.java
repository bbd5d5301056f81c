package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

/**
 * Title-bar listener for ACT_IM_Url. The right button reloads the activity's webView, back
 * finishes the activity, and the left button does nothing.
 */
final class ImUrlToolbarListener implements TitleBarListener
{
    final ACT_IM_Url activity;

    ImUrlToolbarListener(ACT_IM_Url act)
    {
        activity = act;
    }

    @Override
    public final void onLeftClick(View v)
    {
    }
    
    @Override
    public final void onRightClick(View v)
    {
        activity.webView.reload();
    }

    @Override
    public final void onBackClick()
    {
        activity.finish();
    }
}
