package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.view.View;

/**
 * Click listener stored in ImLinkSpan's linkClickListener; its onClick body is empty, so taps do
 * nothing.
 */
final class LinkSpanSecondaryClickListener implements View.OnClickListener
{
    final ImLinkSpan owner;

    LinkSpanSecondaryClickListener(ImLinkSpan owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
    }
}
