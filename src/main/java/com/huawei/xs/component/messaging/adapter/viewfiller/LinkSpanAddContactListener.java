/*
 * Opens contact insertion through XSContactUtil, using the owning span's context and contact
 * value, with null as the middle argument.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.view.View;

import com.huawei.xs.widget.contacts.util.XSContactUtil;

final class LinkSpanAddContactListener implements View.OnClickListener
{
    final ImLinkSpan owner;

    LinkSpanAddContactListener(ImLinkSpan owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        XSContactUtil.startInsertContact(owner.context, null, owner.contact);
    }
}
