/*
 * Click handler that opens ACT_AddCustomContact with the native contact's peerNumber under the
 * CUSTOM_CONTACT_SIP_NUMBER extra key. It starts that screen for a result with request code 1, so
 * the answer comes back to the detail activity's onActivityResult.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.view.View;

/**
 * 设置onclick事件监听
 * @see View.OnClickListener
 */
final class NativeContactAddCustomListener implements View.OnClickListener {
	final ACT_UCNativeContactDetail activity;
	
	NativeContactAddCustomListener(ACT_UCNativeContactDetail parent){
		this.activity = parent;
	}
	
	/**
	 * 点击添加联系人时事件处理
	 */
	@Override
	public final void onClick(View v) {
		//创建Intent
		Intent intent = new Intent();
		//设置值
		intent.putExtra(".modules.contacts.CUSTOM_CONTACT_SIP_NUMBER", activity.peerNumber);
		//设置Class
		intent.setClass(activity.activity, ACT_AddCustomContact.class);
		//打开Activity通过回调的方式
		activity.activity.startActivityForResult(intent, 1);
	}
}
