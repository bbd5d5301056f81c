/*
 * Routes a tap on a chat-list row to the list's event listener as an Intent. In message-search
 * mode the row is read from the adapter's items as a BaseMessage and sent under action
 * CHAT_LIST_ONCLICK. Otherwise the row is read from the list's conversations as a ContactRecord,
 * and its Conversation is sent under one of three actions chosen from the thread message. Both
 * paths subtract the ListView's header count from the position, so taps on header rows send
 * nothing.
 */
package com.huawei.xs.component.messaging.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.xs.widget.messaging.service.ContactRecord;

/**
 * 会话列表事件监听
 */
final class ChatListItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	ChatListItemClickListener(XSPChatList cl)
	{
		chatList = cl;
	}

	final XSPChatList chatList;

	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// The mode is compared from the constant side, so a null mode falls through to the
		// conversation branch instead of throwing.
		if ("MessageSearch".equals(chatList.chatAdapter.mode))
		{
			if (chatList.chatAdapter.getItems() != null)
			{
				int headerViewSize = chatList.listView.getHeaderViewsCount();
				LogHelper.logDebug(chatList.tag, (new StringBuilder()).append("onItemClick position = ").append(position).append(" size = ").append(chatList.conversations.size()).append("headerView size = ")
						.append(headerViewSize).toString());
				// Positions count header views first. With one header, position 3 maps to item
				// index 2, and position 0, the header itself, is ignored.
				if (position < headerViewSize)
					return;
				BaseMessage bm = (BaseMessage) chatList.chatAdapter.getItems().get(position - headerViewSize);
				// Without a listener the tapped message is read but no Intent goes out.
				if (chatList.eventListener != null)
				{
					Intent msgIntent = new Intent("CHAT_LIST_ONCLICK");
					msgIntent.putExtra("action", "MessageSearch");
					msgIntent.putExtra("CHAT_LIST_MESSAGE", bm);
					chatList.eventListener.onIntentReceived(msgIntent);
				}
			}
			return;
		} else if (chatList.conversations != null)
		{
			int headerViewSize = chatList.listView.getHeaderViewsCount();
			LogHelper.logDebug(chatList.tag, (new StringBuilder()).append("onItemClick position = ").append(position).append(" size = ").append(chatList.conversations.size()).append("headerView size = ")
					.append(headerViewSize).toString());
			if (position < headerViewSize)
				return;
			ContactRecord contactRecord = (ContactRecord) chatList.conversations.get(position - headerViewSize);
			Conversation message = contactRecord.getMessage();
			// No Intent is sent when there is no listener or the record holds no conversation.
			if (chatList.eventListener != null && message != null)
			{
				BaseMessage baseMessage = message.getThread();
				// The checks run in order and the first match wins: a thread key of notify, then
				// message type 26, then a contact URI containing ConferenceNotification@.
				// Conference rows reuse the same EVENT_NOTIFY_CLICK_TYPE action as notify rows.
				if (baseMessage != null && "notify".equals(baseMessage.getThreadKey()))
				{
					Intent notifyIntent = new Intent("EVENT_NOTIFY_CLICK_TYPE");
					notifyIntent.putExtra("PARAM_CONVERSATION", message);
					chatList.eventListener.onIntentReceived(notifyIntent);
				} 
				else if (baseMessage != null && 26 == baseMessage.getMessageType())
				{
					Intent announcementIntent = new Intent("EVENT_ENTERPRISE_ANNOUNCEMENT_CLICK_TYPE");
					announcementIntent.putExtra("PARAM_CONVERSATION", message);
					chatList.eventListener.onIntentReceived(announcementIntent);
				} 
				else if (baseMessage != null && baseMessage.getContact() != null && baseMessage.getContact().getUri() != null && baseMessage.getContact().getUri().contains("ConferenceNotification@"))
				{
					Intent conferenceIntent = new Intent("EVENT_NOTIFY_CLICK_TYPE");
					conferenceIntent.putExtra("PARAM_CONVERSATION", message);
					chatList.eventListener.onIntentReceived(conferenceIntent);
				} else
				{
					// Any other conversation is sent as an ordinary chat open, tagged with action
					// ConversationSearch so the receiver can tell it from a search hit.
					Intent intent = new Intent("CHAT_LIST_ONCLICK");
					intent.putExtra("action", "ConversationSearch");
					intent.putExtra("PARAM_CONVERSATION", message);
					chatList.eventListener.onIntentReceived(intent);
				}
			}
			return;
		}
	}
}
