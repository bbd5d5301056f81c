/*
 * Click listener that leaves search mode on the chat search screen by calling the screen's
 * exitSearch method.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
	SearchClickListener(ACT_UCSearchChat chat) {
		this.chat = chat;
	}

	@Override
	public final void onClick(View view) {
		chat.exitSearch();
	}

	final com.huawei.xs.component.messaging.activity.ACT_UCSearchChat chat;
}
