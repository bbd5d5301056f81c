/*
 * Receives the values typed on the manual-entry screen and, unless the number is already selected,
 * returns them to the caller as a new UcContact. The contact goes under the
 * intent_param_selected_contact extra with RESULT_OK, and the screen then finishes. A duplicate
 * number only shows a toast, and the screen stays open.
 */
package com.huawei.xs.component.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.util.ToastHelper;

/**
 * 将输入框中的联系人信息作为结果返回
 */
 final class ManualEnterContactCallback implements ContactSelectionCallback{
	final ManualEnterContactListener parentListener;
	
	ManualEnterContactCallback(ManualEnterContactListener parentListener){
		this.parentListener = parentListener;
	}

	/**
	 *输入框中获取输入的联系人信息的回调
	 *contactInfo[0]输入的电话号码
	 *contactInfo[1]输入的邮箱地址
	 *contactInfo[2]输入的联系人的姓名
	 */
	@Override
	public final void addContacts(String... contactInfo) {
		// A null array does nothing. A non-null array must hold at least three entries (number,
		// email, name), or the index reads fail.
		if (contactInfo != null) {
			//电话号码
			String sipUrl = contactInfo[0];
			//邮箱地址
			String email = contactInfo[1];
			
			//联系人姓名
			String name = TextUtils.isEmpty(contactInfo[2]) ? sipUrl : contactInfo[2];
			
			//判断如果联系人数据为空或数据没有就创建数据
			//做号码重复性校验
			if(null == parentListener.activity.selectedContacts || parentListener.activity.selectedContacts.isEmpty() || !ContactUtil.containsContact(sipUrl, parentListener.activity.selectedContacts)){
				// The duplicate check runs only when a selection list exists and is non-empty, so
				// the first contact is always accepted.
				Intent intent = new Intent();
				// The number serves as both constructor arguments. An empty name falls back to the
				// number: for example, name "" with number 1001 gives the name 1001.
				UcContact contact = new UcContact(sipUrl, sipUrl);
				contact.name = name;
				contact.email = email;
				intent.putExtra("intent_param_selected_contact", contact);
				parentListener.activity.setResult(Activity.RESULT_OK, intent);
				parentListener.activity.finish();
			}else{
				ToastHelper.showToast(parentListener.activity.activity, ComponentResourceIds.str_contact_alert_008_009);
			}
		}
	}
}
