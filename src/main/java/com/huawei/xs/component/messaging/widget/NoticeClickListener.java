/*
 * Click handler that closes the chat list's dialog, takes its conversation off the list and
 * deletes that conversation's entry from the msg_notice preferences.
 */
package com.huawei.xs.component.messaging.widget;

import android.view.View;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.widget.base.util.PrefsCache;
import com.huawei.xs.widget.base.util.SharedPrefsWrapper;

final class NoticeClickListener
	implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		chatList.alertDialog.dismissDialog();
		boolean single = !conversation.isGroupConversation();
		long id = conversation.getThreadId();
		String key;
		// The key combines the conversation kind and thread id. Thread 42 in a group gives
		// msg_notice_group_42.
		if (single)
			key = (new StringBuilder("msg_notice_single_")).append(id).toString();
		else
			key = (new StringBuilder("msg_notice_group_")).append(id).toString();
		// Group conversations are only hidden from the list; all others are removed from the
		// store.
		if (conversation instanceof GroupConversation)
		{
			((GroupConversation)conversation).hideFromConversationList();
			conversation.getUnreadCount();
		} else
		{
			conversation.removeFromStore();
		}
		SharedPrefsWrapper prefs = PrefsCache.getPrefs(chatList.context, "msg_notice");
		prefs.remove(key);
	}

	NoticeClickListener(XSPChatList cl, Conversation conv)
	{
		super();
		chatList = cl;
		conversation = conv;
	}

	final XSPChatList chatList;
	final Conversation conversation;
}
