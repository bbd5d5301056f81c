package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

/**
 * 点击回退按钮时的处理类
 */
final class InstantMeetingContactsListener implements TitleBarListener {
	final ACT_UCInstantMeetingSelectMultiNativeContacts activity;
	
	InstantMeetingContactsListener(ACT_UCInstantMeetingSelectMultiNativeContacts parent){
		this.activity = parent;
	}
	
	/**
	 * 左侧按钮点击事件
	 */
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
		// Back returns the selection rather than finish; the left and right buttons do nothing on
		// this screen.
		activity.returnSelectedContacts();
	}
}
