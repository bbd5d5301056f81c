/*
 * Title bar callbacks for the messaging screen: left does nothing, right opens settings, and back
 * hides the keyboard and then finishes the screen.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;
import com.huawei.xs.widget.base.util.KeyboardUtil;

/**
 * 会话详情页面标题栏按钮回调
 *
 */
final class MessagingTitleBarListener
	implements TitleBarListener
{

	final ACT_UCMessagingBase base;

	MessagingTitleBarListener(ACT_UCMessagingBase ucmessagingbase)
	{ 
		super();
		this.base = ucmessagingbase;
	}

	@Override
	public final void onLeftClick(View v)
	{
	}

	@Override
	public final void onRightClick(View v)
	{
		base.openSettings();
	}

	@Override
	public final void onBackClick()
	{
		// The keyboard is hidden first, while the screen is still active.
		KeyboardUtil.hideKeyboard(base.activity);
		base.finish();
	}

}
