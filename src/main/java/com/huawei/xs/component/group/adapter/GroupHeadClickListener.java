/*
 * Reports a tap on a local group's icon as an EVENT_HEAD_CLICK intent carrying the group id under
 * GROUP_ID. The intent goes to the adapter's listener, and when no listener is set the tap is
 * ignored.
 */
package com.huawei.xs.component.group.adapter;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.pubgroup.GroupInfo;

final class GroupHeadClickListener implements View.OnClickListener
{
	final GroupListAdapter adapter;
	final GroupInfo item;
	
	GroupHeadClickListener(GroupListAdapter adapter, GroupInfo item){
		this.adapter = adapter;
		this.item = item;
	}
	   /**
     * {@inheritDoc}
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {

            Intent intent = new Intent("EVENT_HEAD_CLICK");
            intent.putExtra("GROUP_ID", item.getGroupId());
            adapter.listener.onIntentReceived(intent);
        }
    }
}
