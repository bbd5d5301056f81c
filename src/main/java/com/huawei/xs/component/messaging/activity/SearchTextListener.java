/*
 * Updates the chat search screen as the query text changes. An empty query hides the result list
 * and the no-data view. In message-search mode the conversation is queried and either the matches
 * or the no-data view is shown; in any other mode the chat list's current contents decide which
 * view appears.
 */
package com.huawei.xs.component.messaging.activity;

import android.text.TextUtils;
import android.view.View;

import com.huawei.xs.component.base.widget.TextChangeListener;
import com.huawei.xs.component.messaging.widget.XSPChatList;

import java.util.ArrayList;

final class SearchTextListener implements TextChangeListener {
	SearchTextListener(ACT_UCSearchChat chat) {
		this.chat = chat;
	}

	@Override
	public final void onTextChanged(String s) {
		// The local data view is shown for every query.
		chat.localDataView.setVisibility(View.VISIBLE);
		if (TextUtils.isEmpty(s)) {
			chat.chatList.setVisibility(View.GONE);
			chat.noDataView.setVisibility(View.GONE);
		} else if ("MessageSearch".equals(chat.getIntent().getStringExtra(
				"aciton"))) {
			// The filtered contacts and the query text go to queryMessages with 20 as the last
			// argument, and the matches replace both chat.matches and the chat list's contents.
			ArrayList list = chat.filterContacts(s);
			chat.matches = (ArrayList) chat.conversation.queryMessages(s, list, null, 20);
			chat.chatList.updateConversations(chat.matches);
			if (chat.matches.size() == 0) {
				chat.showNoData();
			} else {
				chat.showChatList();
			}
		} else {
			// Outside message search nothing is queried again; the current conversation count
			// alone picks the view.
			XSPChatList.doNothing();
			if (chat.chatList.getConversations().size() == 0) {
				chat.showNoData();
			} else {
				chat.showChatList();
			}
		}

	}

	final com.huawei.xs.component.messaging.activity.ACT_UCSearchChat chat;
}
