package com.huawei.xs.component.base.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

/**
 * Title bar handler for ACT_UCEditText. The right button calls access$3300, back finishes the
 * activity, and the left button does nothing.
 */
final class EditTextActionListener implements TitleBarListener
{
    final ACT_UCEditText activity;

    EditTextActionListener(ACT_UCEditText activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftClick(View button)
    {
    }

    @Override
    public final void onRightClick(View button)
    {
        ACT_UCEditText.access$3300(this.activity);
    }

    @Override
    public final void onBack()
    {
        this.activity.finish();
    }
}
