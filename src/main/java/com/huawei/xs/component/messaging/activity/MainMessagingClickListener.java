/*
 * Click handler for the main messaging fragment that only dismisses its alert dialog.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class MainMessagingClickListener implements View.OnClickListener
{

	final FRA_UCMainMessaging messaging;

	MainMessagingClickListener(FRA_UCMainMessaging messaging)
	{ 
		super();
		this.messaging = messaging;
	}

	@Override
	public final void onClick(View view)
	{
		messaging.alertDialog.dismissDialog();
	}

}
