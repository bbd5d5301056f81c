/*
 * On a long press of a conversation row, maps the position past the list's header views to a
 * ContactRecord and asks the chat list to show the menu for its Conversation.
 */
package com.huawei.xs.component.messaging.widget;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.message.Conversation;
import com.huawei.xs.widget.messaging.service.ContactRecord;

final class ChatListLongClickListener
	implements android.widget.AdapterView.OnItemLongClickListener
{

	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id)
	{
		int headerViewSize = chatList.listView.getHeaderViewsCount();
		if (position >= headerViewSize)
		{
			ContactRecord contactRecord = (ContactRecord)chatList.conversations.get(position - headerViewSize);
			Conversation conversation = contactRecord.getMessage();
			chatList.showConversationMenu(conversation);
		}
		// Returns true even on header rows, so every long press counts as consumed.
		return true;
	}

	ChatListLongClickListener(XSPChatList cl)
	{
		super();
		chatList = cl;
	}

	final XSPChatList chatList;
}
