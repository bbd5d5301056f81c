/*
 * Held by ImLinkSpan as its call listener. On a tap it reads the span's context and contact when
 * clicked, so any value assigned later is what gets dialled.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.view.View;

import com.huawei.xs.component.base.itf.call.CallLauncher;

/**
 * Calls the owner's contact field through CallLauncher.
 */
final class LinkSpanContactListener implements View.OnClickListener
{
    final ImLinkSpan owner;

    LinkSpanContactListener(ImLinkSpan owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        CallLauncher.callNumber(owner.context, owner.contact);
    }
}
