/*
 * Reports a tap on a member's portrait as EVENT_HEAD_CLICK with the row position under
 * PARAM_CLICK_POSITION; the receiver must map that position back to a member.
 */
package com.huawei.xs.component.group.adapter;

import android.content.Intent;
import android.view.View;

final class MemberClickListener implements View.OnClickListener
{
	final MemberListAdapter adapter;
	final int position;
	
	MemberClickListener(MemberListAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public final void onClick(final View v)
	{
		if (adapter.listener != null)
		{
			Intent intent = new Intent("EVENT_HEAD_CLICK");
			intent.putExtra("PARAM_CLICK_POSITION", position);
			adapter.listener.onIntentReceived(intent);
		}
	}
}
