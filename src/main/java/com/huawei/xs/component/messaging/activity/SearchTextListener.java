package com.huawei.xs.component.messaging.activity;

import android.text.TextUtils;

import com.huawei.xs.component.base.widget.TextChangeListener;
import com.huawei.xs.component.messaging.widget.XSPChatList;

import java.util.ArrayList;

final class SearchTextListener implements TextChangeListener {
	SearchTextListener(ACT_UCSearchChat searchchat) {
		chat = searchchat;
	}

	@Override
	public final void onTextChanged(String s) {
		// 0 and 8 are View.VISIBLE and View.GONE; the local data view is shown for every query.
		chat.localDataView.setVisibility(0);
		// An empty query hides both the result list and the no-data view.
		if (TextUtils.isEmpty(s)) {
			chat.chatList.setVisibility(8);
			chat.noDataView.setVisibility(8);
		} else if ("MessageSearch".equals(chat.getIntent().getStringExtra(
				"aciton"))) {
			ArrayList list = chat.filterContacts(s);
			chat.matches = (ArrayList) chat.conversation.queryMessages(s, list, null, 20);
			chat.chatList.updateConversations(chat.matches);
			if (chat.matches.size() == 0) {
				chat.showNoData();
			} else {
				chat.showChatList();
			}
		} else {
			XSPChatList.doNothing();
			// Other actions reuse the list's current data to choose between results and no-data.
			if (chat.chatList.getConversations().size() == 0) {
				chat.showNoData();
			} else {
				chat.showChatList();
			}
		}

	}

	final com.huawei.xs.component.messaging.activity.ACT_UCSearchChat chat;
}
