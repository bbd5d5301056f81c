/*
 * Forwards a chosen message to the contact returned by the contact picker. The UcContact is read
 * from the result intent and turned into a conversation key, then into a ConversationInfo that
 * goes to the given ForwardCallback. Each failed check returns without forwarding.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.ConversationInfo;
import com.huawei.xs.component.base.itf.contact.UcContact;

/**
 * 处理联系人选择结果，将消息转发给所选联系人
 * 
 */
public final class ContactResultHandler {
	
	public static void forwardToSelectedContact(Intent data, BaseMessage selectedMessage,
			ForwardCallback forwardListener) {
		if (null != data) {
			UcContact contact = (UcContact) (data
					.getSerializableExtra(".component.contact.activity.EXTRA_PARAM_CONTACT"));
			String account = contact.account;
			if (TextUtils.isEmpty(account)) {
				return;
			}
			//转发
			if (null != selectedMessage) {
				String forwardKey = null;
				//联系人选择里面,有一部分是联系人的,这部分,需要根据contact的信息,找到自己的号码
				if(contact.contactType == 1){
					String number = EabApi.getContact(contact.uri).getMobilePhone();
					if(number != null){
						forwardKey = number;
					}else{
						forwardKey = EabApi.getContact(contact.uri).getUri();
					}
				}else{
					forwardKey = contact.uri;
				}
				ConversationInfo c = ConversationInfo.fromKey(forwardKey);
				if(c != null){
				    forwardListener.onForward(c, selectedMessage);
				}
			}

		} 
	}

}
