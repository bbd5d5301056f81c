/*
 * Toggle for ContactExpandAdapter rows, attached to the row view and to its expand and collapse
 * buttons. Collapsing hides the tracked row and clears expandedPosition. Expanding first collapses
 * any other row, swaps this row's buttons and makes this holder the tracked one. It then takes the
 * numbers from the adapter's cache, or loads and caches them from the contact, and binds them into
 * the row's CallNumberAdapter.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.ArrayList;

final class ExpandClickListener
        implements View.OnClickListener
{
    final ContactExpandAdapter adapter;

    private int position;

    private ExpandViewHolder holder;

    private UcContact contact;

    private ViewGroup parent;

    public ExpandClickListener(ContactExpandAdapter adapter, int position, ExpandViewHolder holder,
                               UcContact contact, ViewGroup parent)
    {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.contact = contact;
        this.parent = parent;
    }

    @Override
    public final void onClick(View v)
    {
        // The state is read from this holder's own peer layout visibility, so all three listeners
        // attached to the row agree.
        if (View.VISIBLE == holder.peerLayout.getVisibility())
        {
            adapter.getContactCount();
            // This holder's buttons are set explicitly, in addition to whatever getContactCount
            // reset on the tracked holder.
            holder.expandButton.setVisibility(View.VISIBLE);
            holder.collapseButton.setVisibility(View.GONE);
            adapter.expandedPosition = -1;
        }
        else
        {
            // The previous row must be collapsed before expandedHolder is overwritten, or its
            // layout would stay visible with no reference left to hide it.
            adapter.getContactCount();
            holder.expandButton.setVisibility(View.GONE);
            holder.collapseButton.setVisibility(View.VISIBLE);
            adapter.expandedHolder = holder;
            adapter.expandedHolder.peerLayout.setVisibility(View.VISIBLE);
            adapter.expandedPosition = position;
            ArrayList<String> numbers;
            if (adapter.peerNumsCache.containsKey(contact.account))
            {
                numbers = adapter.peerNumsCache.get(contact.account);
            }
            else
            {
                numbers = contact.getNumbers();
                // A null result is not cached, so getNumbers() runs again on the next expansion of
                // that contact.
                if (null != numbers)
                {
                    adapter.peerNumsCache.put(contact.account, numbers);
                }
            }
            int selected = adapter.indexOfSelectedPeer(position, numbers);
            adapter.bindPeerList(numbers, holder.peerAdapter);
        }
    }
}
