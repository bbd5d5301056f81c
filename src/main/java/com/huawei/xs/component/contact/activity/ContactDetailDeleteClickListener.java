/*
 * Click handler that clears the detail activity's click type before dismissing the activity's
 * shared alertDialog.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

/**
 * 实例化点击事件监听器
 */
final class ContactDetailDeleteClickListener implements View.OnClickListener {
	final ACT_UCContactDetail activity;
	
	ContactDetailDeleteClickListener(ACT_UCContactDetail parent){
		this.activity = parent;
	}
	
	/**
	 * 重置点击类型
	 */
	@Override
	public final void onClick(View v) {
		activity.resetClickType();
		activity.alertDialog.dismissDialog();
	}
}
