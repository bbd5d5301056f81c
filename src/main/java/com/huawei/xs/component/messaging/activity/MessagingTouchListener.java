/*
 * Hides the messaging screen's menu and keyboard on every touch.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.MotionEvent;
import android.view.View;

final class MessagingTouchListener implements View.OnTouchListener
{
	final ACT_UCMessagingBase base;

	MessagingTouchListener(ACT_UCMessagingBase ucmessagingbase)
	{
		super();
		this.base = ucmessagingbase;
	}
	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		//点击单聊消息时，隐藏多功能菜单选择框
		base.hideMenuAndKeyboard();
		// Returning false leaves the event unconsumed, so the touched view still handles it.
		return false;
	}

}
