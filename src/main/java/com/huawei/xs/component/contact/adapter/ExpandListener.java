/*
 * Row click handler for contact rows of ExpandableCheckAdapter: it first clicks the row's
 * checkbox, then opens or closes the row's panel of peer numbers. At most one panel is tracked as
 * open, through the owner's expandedView and expandedPosition. Opening a panel loads the contact's
 * numbers, from the owner's per-account cache when present, and binds them with the preselected
 * index into the row's peer adapter.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.ArrayList;

final class ExpandListener implements View.OnClickListener
{	
	public ExpandListener(final ExpandableCheckAdapter owner, int position, ExpandableViewHolder holder, UcContact contact, ViewGroup parent)
	{
		this.owner = owner;
		this.position = position;
		this.holder = holder;
		this.info = contact;
		this.parent = parent;
	}

	@Override
	public final void onClick(View v)
	{
	    // performClick runs the checkbox's own listener (a PeerCheckListener), so the checked
	    // state changes before the panel is shown or hidden.
	    holder.checkBox.performClick();
	    if(!(holder.expandedView.getVisibility() == View.VISIBLE))
	    {
	        // This hides whichever panel was open before, so opening this row closes any other
	        // open row.
	        owner.getContactCount();
	        owner.expandedView = holder.expandedView;
	        owner.expandedView.setVisibility(View.VISIBLE);
	        owner.expandedPosition = position;
	        
    		ArrayList<String> list;
    		// Numbers are cached per account on the first expand. A null list from getNumbers is
    		// not cached, so it is fetched again on the next expand.
    		if(owner.peerNumsByAccount.containsKey(info.account))
    		{
    		    list = owner.peerNumsByAccount.get(info.account);
    		}
    		else
    		{
    		    list = info.getNumbers();
    		    if(list != null)
    		    {
    		        owner.peerNumsByAccount.put(info.account, list);
    		    }
    		}

			// This has to run after the checkbox click above, because the index it finds depends
			// on whether the position is now checked.
			int selectedPosition = owner.findSelectedPeerIndex(position, list);
			owner.bindPeerList(list, holder.peerAdapter, holder.checkBox, position, selectedPosition);
	    }
	    else
	    {
			// Collapsing hides the open panel and sets expandedPosition to -1, so no row is drawn
			// expanded on later binds.
			owner.getContactCount();
            owner.expandedPosition = -1;
	    }
	    
	}
	
	private final ExpandableCheckAdapter owner;
	private int position;
	private ExpandableViewHolder holder;
	private UcContact info;
	private ViewGroup parent;
}
