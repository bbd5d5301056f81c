/*
 * Handles the join button on a search result according to the group's permit type. Type 1 sends
 * EVENT_JOIN_GROUP_SUCCEED and type 0 sends EVENT_JOIN_GROUP; both carry the group and its owner
 * URI as groupNumber, and both are sent only when a listener is set. Any other type shows a short
 * toast saying the group admits no one to join.
 */
package com.huawei.xs.component.group.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.xs.component.ComponentResourceIds;

final class JoinGroupClickListener implements View.OnClickListener
{
	final SearchResultAdapter adapter;
	final PublicGroup item;
	
	JoinGroupClickListener(SearchResultAdapter adapter, PublicGroup item){
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public final void onClick(View v)
	{
		 if (item.getPermitType() == 1)
		 {
			 if (adapter.listener != null)
	         {
				 Intent intent = new Intent();
	             intent.setAction("EVENT_JOIN_GROUP_SUCCEED");
	             intent.putExtra("pubGroup", item);
	             intent.putExtra("groupNumber", item.getOwnerUri());
	             adapter.listener.onIntentReceived(intent);
	         }
		 }
		 else if(item.getPermitType() == 0)
		 {
             if (adapter.listener != null)
             {
                 Intent intent = new Intent();
                 intent.setAction("EVENT_JOIN_GROUP");
                 intent.putExtra("pubGroup", item);
                 intent.putExtra("groupNumber", item.getOwnerUri());
                 adapter.listener.onIntentReceived(intent);
             }
		 }
		 else
		 {
			 item.getPermitType();
			 // The toast uses the adapter's context, so it appears even when no listener is set.
			 Toast.makeText(adapter.context, ComponentResourceIds.str_group_identity_verify_item_do_not_allow_anyone_join_004_001, Toast.LENGTH_SHORT).show();
		 }
	}
}
