package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.view.View;

import com.huawei.xs.widget.contacts.util.XSContactUtil;

/**
 * Calls the owner's contact field through XSContactUtil.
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
        XSContactUtil.callContact(owner.context, owner.contact);
    }
}
