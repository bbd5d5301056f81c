package com.huawei.xs.component.messaging.activity;

import android.text.TextUtils;

import com.huawei.xs.component.base.widget.OnSearchTextChangeListener;
import com.huawei.xs.component.messaging.widget.XSPChatList;

import java.util.ArrayList;

final class SearchTextListener implements OnSearchTextChangeListener {
	SearchTextListener(ACT_UCSearchChat searchchat) {
		chat = searchchat;
	}

	@Override
	public final void onSearchTextChanged(String s) {
		// 0 and 8 are View.VISIBLE and View.GONE; the local data view is shown for every query.
		chat.localDataView.setVisibility(0);
		// An empty query hides both the result list and the no-data view.
		if (TextUtils.isEmpty(s)) {
			chat.chatList.setVisibility(8);
			chat.noDataView.setVisibility(8);
		} else if ("MessageSearch".equals(chat.getIntent().getStringExtra(
				"aciton"))) {
			ArrayList list = chat.searchMessages(s);
			chat.matches = (ArrayList) chat.conversation.search(s, list, null, 20);
			chat.chatList.setData(chat.matches);
			if (chat.matches.size() == 0) {
				chat.showNoData();
			} else {
				chat.showSearchResults();
			}
		} else {
			XSPChatList.doNothing();
			// Other actions reuse the list's current data to choose between results and no-data.
			if (chat.chatList.getData().size() == 0) {
				chat.showNoData();
			} else {
				chat.showSearchResults();
			}
		}

	}

	final com.huawei.xs.component.messaging.activity.ACT_UCSearchChat chat;
}
