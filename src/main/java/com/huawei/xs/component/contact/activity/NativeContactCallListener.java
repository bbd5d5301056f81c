package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.contact.util.XSContactUtil;

/**
 * 给通讯录联系人发起呼叫的点击事件监听器
 * @see View.OnClickListener
 */
 final class NativeContactCallListener implements View.OnClickListener {
	final ACT_UCNativeContactDetail activity;
	
	NativeContactCallListener(ACT_UCNativeContactDetail parent){
		this.activity = parent;
	}
	
	/**
	 * 按钮点击事件处理
	 */
	@Override
	public final void onClick(View v) {
		// Only the user part of peerNumber is passed to the call options.
		XSContactUtil.showCallOptions(activity.activity, ContactInfoUtil.extractUserPart(activity.peerNumber), 1);
	}
}
