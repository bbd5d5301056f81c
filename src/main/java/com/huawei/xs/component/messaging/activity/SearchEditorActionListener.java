/*
 * Editor-action listener for the chat search field that hides the soft keyboard from the screen's
 * activity.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.huawei.xs.widget.base.util.KeyboardUtil;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	SearchEditorActionListener(ACT_UCSearchChat chat) {
		this.chat = chat;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		KeyboardUtil.hideKeyboard(chat.activity);
		// Returning true consumes every editor action, so no further handling of the action
		// follows.
		return true;
	}

	final com.huawei.xs.component.messaging.activity.ACT_UCSearchChat chat;
}
