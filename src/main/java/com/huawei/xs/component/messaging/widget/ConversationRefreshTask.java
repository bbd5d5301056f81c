/*
 * Background task that walks the conversations returned by MessagingApi.getConversations and calls
 * flush on each, off the UI thread. It returns null and reports nothing back to the chat list.
 */
package com.huawei.xs.component.messaging.widget;

import android.os.AsyncTask;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.MessagingApi;

import java.util.Iterator;

final class ConversationRefreshTask extends
	AsyncTask
{

	ConversationRefreshTask(XSPChatList cl)
	{
		super();
		chatList = cl;
	}

	final XSPChatList chatList;

	protected final Object doInBackground(Object params[])
	{
		for (Iterator iterator = MessagingApi.getConversations().iterator(); iterator.hasNext();)
		{
			Conversation conversation = (Conversation)iterator.next();
			conversation.flush();
		}

		return null;
	}
}
