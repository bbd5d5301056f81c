package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.contact.util.XSContactUtil;

/**
 * Opens the phone's contacts editor to add the peer number as a native contact.
 * @see View.OnClickListener
 */
 final class AddToNativeContactsListener implements View.OnClickListener {
	final ACT_UCNativeContactDetail activity;
	
	AddToNativeContactsListener(ACT_UCNativeContactDetail parent){
		this.activity = parent;
	}
	
	/**
	 * 按钮点击事件处理
	 */
	@Override
	public final void onClick(View v) {
		// Only the user part of peerNumber is passed to the contacts editor.
		XSContactUtil.addNumberToContacts(activity.activity, ContactInfoUtil.extractUserPart(activity.peerNumber), 1);
	}
}
