/*
 * Sets the chat list's loading flag while the last row is on screen, and starts the load task once
 * scrolling comes to rest.
 */
package com.huawei.xs.component.messaging.widget;

import android.widget.AbsListView;

/**
 * 会话列表滚动
 */
final class ChatListScrollListener implements android.widget.AbsListView.OnScrollListener
{
	ChatListScrollListener(XSPChatList cl)
	{
		chatList = cl;
	}

	final XSPChatList chatList;

	public final void onScrollStateChanged(AbsListView view, int state)
	{
		switch (state)
		{
		default:
			break;

		// Loading starts only after scrolling stops.
		case SCROLL_STATE_IDLE:
			if (chatList.loading)
				chatList.startLoadTask();
			break;

		case SCROLL_STATE_TOUCH_SCROLL:
			break;

		case SCROLL_STATE_FLING:
			break;
		}
	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// The flag needs the last row visible and a count that is a multiple of 15. With 30 rows
		// it turns on; with 31 it stays off. An empty list also qualifies, since 0 % 15 is 0.
		if (totalItemCount == firstVisibleItem + visibleItemCount && chatList.conversations.size() % 15 == 0)
		{
			chatList.loading = true;
			return;
		} else
		{
			chatList.loading = false;
			return;
		}
	}
}
