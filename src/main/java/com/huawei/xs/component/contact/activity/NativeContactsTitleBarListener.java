/*
 * Links the native contacts screen's title bar to its activity, keeping a reference so the back
 * callback can end that screen.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

/**
 * 点击回退按钮时的处理类
 */
final class NativeContactsTitleBarListener implements TitleBarListener {
	/**
	 * Kept so that onBackClick can call finish on this activity.
	 */
	final ACT_UCNativeContacts activity;
	
	NativeContactsTitleBarListener(ACT_UCNativeContacts parent){
		this.activity = parent;
	}
	
	@Override
	public final void onLeftClick(View view) {
		
	}

	/**
	 * 右侧的确定按钮
	 */
	@Override
	public final void onRightClick(View view) {
	}
	
	/**
	 * 点击回退按钮的时候执行的方法
	 */
	@Override
	public final void onBackClick() {
		// Only back has an effect; it closes the screen.
		activity.finish();
	}
}
