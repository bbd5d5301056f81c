/*
 * Load callback that passes each loaded list straight to the chat list's showConversations, on
 * whatever thread calls onResult.
 */
package com.huawei.xs.component.messaging.widget;

import com.huawei.xs.component.messaging.service.LoadCallback;

import java.util.List;

/**
 * 会话列表更新监听
 */
final class ChatListUpdateListener implements LoadCallback
{
	ChatListUpdateListener(XSPChatList cl)
	{
		chatList = cl;
	}

	final XSPChatList chatList;

	public final void onResult(List list)
	{
		chatList.showConversations(list);
	}
}
