package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.view.View;

/**
 * Click listener stored in ImLinkSpan's viewClickListener; its onClick body is empty, so taps do
 * nothing.
 */
final class LinkSpanPrimaryClickListener implements View.OnClickListener
{
    final ImLinkSpan owner;

    LinkSpanPrimaryClickListener(ImLinkSpan owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
    }
}
