/*
 * Click handler that hides the clicked view and jumps the message list to its last item, at index
 * size minus one.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class MessagingScrollToEndClickListener
	implements android.view.View.OnClickListener
{

	final ACT_UCMessagingBase base;

	MessagingScrollToEndClickListener(ACT_UCMessagingBase ucmessagingbase)
	{ 
		super();
		this.base = ucmessagingbase;
	}
	public final void onClick(View view)
	{
		view.setVisibility(View.GONE);
	    base.messageList.setSelection(base.items.size() -1);
	}

}
