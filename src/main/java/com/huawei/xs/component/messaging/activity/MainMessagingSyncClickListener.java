/*
 * Confirm click on the main messaging dialog: it closes the dialog, starts a chat sync, then
 * restarts loading of the chat list.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.xs.component.messaging.service.ChatService;

final class MainMessagingSyncClickListener implements View.OnClickListener
{

	final FRA_UCMainMessaging messaging;

	MainMessagingSyncClickListener(FRA_UCMainMessaging messaging)
	{ 
		super();
		this.messaging = messaging;
	}

	public final void onClick(View view)
	{
		messaging.alertDialog.dismissDialog();
		ChatService.sync();
		messaging.chatList.startLoadTask();
	}

}
