/*
 * Worker thread that saves the given text as the conversation's draft, keeping the save off the
 * calling thread.
 */
package com.huawei.xs.component.messaging.activity;

final class MessagingSendThread extends Thread
{

	final ACT_UCMessagingBase base;
	final String message;

	MessagingSendThread(ACT_UCMessagingBase ucmessagingbase, String msg)
	{
		super();
		this.base = ucmessagingbase;
		this.message = msg;
	}

	@Override
	public final void run()
	{
		base.conversation.saveDraft(message);
	}

}
