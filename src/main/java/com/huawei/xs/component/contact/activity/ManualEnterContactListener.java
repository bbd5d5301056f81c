/*
 * Title-bar handler for the manual-entry screen. Save asks participantFragment to submit its
 * fields to a ManualEnterContactCallback, which decides whether to return a contact. Back finishes
 * the activity.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

/**
 * 手动输入联系人界面左侧向左的箭头按钮点击事件监听器
 * 用于处理点击按钮事件
 * @see TitleBarListener
 */
 final class ManualEnterContactListener implements TitleBarListener {
	final ACT_UCManuallyEnterContact activity;
	
	ManualEnterContactListener(ACT_UCManuallyEnterContact parent){
		this.activity = parent;
	}

	@Override
	public final void onLeftClick(View view) {}

	/**
	 * 保存按钮的点击事件
	 */
	@Override
	public final void onRightClick(View view) {
		activity.participantFragment.submitParticipant(new ManualEnterContactCallback(this));
	}
	
	@Override
	public final void onBackClick() {
		activity.finish();
	}
}
