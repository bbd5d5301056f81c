/*
 * Click handler that places a call to peerUri via CallLauncher.callNumber, passing the raw value
 * without stripping separators. It then dismisses the call dialog.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.itf.call.CallLauncher;

/**
 * 设置onclick事件监听
 * @see View.OnClickListener
 */
 final class NativeContactSendListener implements View.OnClickListener {
	final ACT_UCNativeContactDetail activity;
	
	NativeContactSendListener(ACT_UCNativeContactDetail parent){
		this.activity = parent;
	}
	
	/**
	 * 按钮点击事件
	 */
	@Override
	public final void onClick(View v) {
		CallLauncher.callNumber(activity, activity.peerUri);
		activity.callDialog.dismissDialog();
	}
}
