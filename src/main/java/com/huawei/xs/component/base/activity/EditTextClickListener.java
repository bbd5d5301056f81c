/*
 * Adapts a view click to a static call on the edit screen, keeping the activity it was built with
 * and passing it on every click.
 */
package com.huawei.xs.component.base.activity;

import android.view.View;

/**
 * Sends any click on the view to ACT_UCEditText.toggleFaceInput.
 */
final class EditTextClickListener implements View.OnClickListener
{
    final ACT_UCEditText activity;

    EditTextClickListener(ACT_UCEditText activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        ACT_UCEditText.toggleFaceInput(this.activity);
    }
}
