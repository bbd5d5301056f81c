package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.view.View;

/**
 * Click listener stored in ImLinkSpan's public tertiaryClickListener; its onClick body is empty,
 * so taps do nothing.
 */
final class LinkSpanTertiaryClickListener implements View.OnClickListener
{
    final ImLinkSpan owner;

    LinkSpanTertiaryClickListener(ImLinkSpan owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
    }
}
