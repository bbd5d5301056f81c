/*
 * Expands or collapses the inline peer-number list of one CallContactAdapter row. A visible list
 * is hidden and the adapter's expandedPosition is cleared. Otherwise, whichever row was expanded
 * is collapsed, and this row becomes the tracked one. Its numbers come from the adapter's cache,
 * or are loaded from the contact and cached, and the list is bound with the current choice marked.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.ArrayList;

final class CallExpandClickListener
        implements View.OnClickListener
{
    final CallContactAdapter owner;

    private int position;

    private CallContactHolder holder;

    private UcContact contact;

    private ViewGroup parent;

    public CallExpandClickListener(CallContactAdapter owner, int position,
                                   CallContactHolder holder, UcContact contact,
                                   ViewGroup parent)
    {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
        this.contact = contact;
        this.parent = parent;
    }

    @Override
    public final void onClick(View v)
    {
        // The toggle decision is based on this holder's own layout visibility, not on the
        // adapter's expandedPosition.
        if (View.VISIBLE == holder.peerLayout.getVisibility())
        {
            owner.getContactCount();
            owner.expandedPosition = -1;
        }
        else
        {
            // The previously expanded layout must be hidden before expandedView is overwritten, or
            // it would stay visible with no reference left to hide it.
            owner.getContactCount();
            owner.expandedView = holder.peerLayout;
            owner.expandedView.setVisibility(View.VISIBLE);
            owner.expandedPosition = position;
            ArrayList<String> numbers;
            if (owner.peerNumsCache.containsKey(contact.account))
            {
                numbers = owner.peerNumsCache.get(contact.account);
            }
            else
            {
                numbers = contact.getNumbers();
                // A null result is not cached, so getNumbers() is called again on the next
                // expansion of that contact.
                if (null != numbers)
                {
                    owner.peerNumsCache.put(contact.account, numbers);
                }
            }
            int selected = owner.indexOfSelectedPeer(position, numbers);
            owner.bindPeerList(numbers, holder.peerAdapter, selected);
        }
    }
}
