/*
 * Turns a tap on a search result's detail area into an EVENT_DETAIL_CLICK intent for the adapter's
 * listener. It classifies the group from the row's current widgets: an enabled join button means
 * stranger, a visible no-permit label means stranger without permission, and anything else means
 * neither. The flags are also written onto the shared adapter.
 */
package com.huawei.xs.component.group.adapter;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.pubgroup.PublicGroup;

final class GroupDetailClickListener implements View.OnClickListener
{
	final SearchResultAdapter adapter;
	final SearchResultViewHolder holder;
	final PublicGroup item;
	
	GroupDetailClickListener(SearchResultAdapter adapter, SearchResultViewHolder holder, PublicGroup item){
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
	}
	@Override
	public final void onClick(View v)
	{
		 if (adapter.listener != null)
         {
			 
			 // The join-button check must come first; getView only enables the button when the
			 // no-permit label is hidden.
			 if (holder.joinButton.isEnabled())
			 {
				 adapter.isStranger = true;
				 adapter.isNoPermit = false;
			 }
			 else if(holder.noPermitLabel.getVisibility() == View.VISIBLE)
			 {
				 adapter.isStranger = true;
				 adapter.isNoPermit = true;
			 }
			 else
			 {
				 adapter.isStranger = false;
				 adapter.isNoPermit = false;
			 }
			 
	         Intent intent = new Intent("EVENT_DETAIL_CLICK");
	         intent.putExtra("pubGroup", item);
	         intent.putExtra("isStranger", adapter.isStranger);
	         intent.putExtra("isNoPermit", adapter.isNoPermit);
	         intent.putExtra("groupId", item.getGroupId());
	         adapter.listener.onIntentReceived(intent);
         }
	}
}
