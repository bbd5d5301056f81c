/*
 * Touch listener for the chat search screen that hides the soft keyboard from the screen's
 * activity on every touch event.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

final class HideKeyboardTouchListener implements View.OnTouchListener {
	HideKeyboardTouchListener(ACT_UCSearchChat chat) {
		this.chat = chat;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		KeyboardUtil.hideKeyboard(chat.activity);
		// Returning false leaves the event unconsumed, so the touched view still handles it as
		// usual.
		return false;
	}

	final com.huawei.xs.component.messaging.activity.ACT_UCSearchChat chat;
}
