/*
 * Click handler that closes the chat list's dialog, deletes its conversation's thread, then
 * reloads pageIndex times 15 conversations. For example, 45 are reloaded when pageIndex is 3, so
 * the list keeps its loaded depth.
 */
package com.huawei.xs.component.messaging.widget;

import android.view.View;

import com.huawei.rcs.message.Conversation;

final class LoadMoreClickListener
	implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		chatList.alertDialog.dismissDialog();
		conversation.deleteThread();
		chatList.conversationLoader.loadConversations(chatList.pageIndex * 15);
	}

	LoadMoreClickListener(XSPChatList cl, Conversation conv)
	{
		super();
		chatList = cl;
		conversation = conv;
	}

	final XSPChatList chatList;
	final Conversation conversation;
}
