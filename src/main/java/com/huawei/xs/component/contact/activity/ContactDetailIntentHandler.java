/*
 * Fills the contact detail header from the UcContact carried in the received intent's UC_CONTACT
 * extra. It stores that contact on the activity, where the other detail handlers read it. The name
 * is always shown through FaceManager formatting, and the info line either shows the
 * domain-stripped URI or is hidden.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.frame.IntentListener;

/**
 * 联系人详情页面Intent监听器
 */
 final class ContactDetailIntentHandler implements IntentListener {
	final ACT_UCContactDetail activity;
	
	ContactDetailIntentHandler(ACT_UCContactDetail parent){
		this.activity = parent;
	}
	
	/**
	 * Intent接收事件
	 */
	@Override
	public final void onIntentReceived(Intent intent) {
		//获取通讯录联系人
		activity.contact = (UcContact) intent
				.getSerializableExtra("UC_CONTACT");
		// When the name is itself a CN SIP URI, the domain-stripped name is shown and the info
		// line is hidden. Otherwise the name is shown unchanged and the info line carries the
		// domain-stripped uri.
		if(ContactUtil.isCnSipUri(activity.contact.name)){
			activity.nameText.setText(FaceManager.getInstance(activity.activity).formatText(ContactUtil.stripCnDomain(activity.contact.name), 1));
			activity.infoText.setVisibility(View.GONE);
		}else{
			activity.nameText.setText(FaceManager.getInstance(activity.activity).formatText(activity.contact.name, 1));
			activity.infoText.setText(ContactUtil.stripCnDomain(activity.contact.uri));
		}
		// A contactType of 1 hides the info line in either branch, overriding any text set above.
		if (1 == activity.contact.contactType) {
			activity.infoText.setVisibility(View.GONE);
		}
	}
}
