package com.huawei.xs.component.base.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

/**
 * Title bar handler for ACT_UCEditText. The right button calls confirmInput, back finishes the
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
        ACT_UCEditText.confirmInput(this.activity);
    }

    @Override
    public final void onBackClick()
    {
        this.activity.finish();
    }
}
