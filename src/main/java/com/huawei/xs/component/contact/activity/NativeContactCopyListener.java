/*
 * Click handler that dials peerUri through PhoneUtil.dial and then dismisses the call dialog.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.widget.base.util.PhoneUtil;

/**
 * 设置onclick事件监听器
 * @see View.OnClickListener
 */
 final class NativeContactCopyListener implements View.OnClickListener {
	final ACT_UCNativeContactDetail activity;
	
	NativeContactCopyListener(ACT_UCNativeContactDetail parent){
		this.activity = parent;
	}
	
	/**
	 * 按钮点击事件处理
	 */
	@Override
	public final void onClick(View v) {
		// Separators are stripped only when PhoneUtil reports a phone number; any other value is
		// dialled unchanged.
		String number = activity.peerUri;
		//判断是否为手机号码
		if (PhoneUtil.isPhoneNumber(number)) {
			//去除号码中的分隔符
			number = PhoneUtil.stripSeparators(number);
		}
	    PhoneUtil.dial(activity.activity, number);
		activity.callDialog.dismissDialog();
	}
}
