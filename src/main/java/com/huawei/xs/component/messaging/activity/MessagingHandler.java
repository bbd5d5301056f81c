/*
 * Handler for the messaging base screen that toggles the chat menu for message code 4001 and
 * ignores every other code.
 */
package com.huawei.xs.component.messaging.activity;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.log.LogHelper;

/**
 * android.os.Handler是Android给开发者提供的用来发送消息给主线程更新UI或者进行其他消息处理的接口
 * 开发者可以使用它来进行非本线程内的其他操作或者自己开线程做完任务后需要通知主线程更新UI
 */
final class MessagingHandler extends Handler
{

	final ACT_UCMessagingBase base;

	MessagingHandler(ACT_UCMessagingBase ucmessagingbase)
	{ 
		super();
		this.base = ucmessagingbase;
	}

	public final void handleMessage(Message message)
	{
		// Every message is logged, including the ones the switch ignores.
		LogHelper.logDebug(base.className, "refresh --- mHandler: " + message.what);
		switch (message.what)
		{
			case 4001:
				base.chatMenu.toggleMenu();
				break;
			default:
				break;
		}
	}
}
