/*
 * On a message whose what is 0, asks the chat list's conversation loader for 15 conversations; any
 * other message is ignored.
 */
package com.huawei.xs.component.messaging.widget;

import android.os.Handler;
import android.os.Message;

final class ChatListHandler extends Handler
{

	ChatListHandler(XSPChatList cl)
	{
		super();
		chatList = cl;
	}

	final XSPChatList chatList;

	public final void handleMessage(Message msg)
	{
		if (msg.what == 0)
			chatList.conversationLoader.loadConversations(15);
	}
}
