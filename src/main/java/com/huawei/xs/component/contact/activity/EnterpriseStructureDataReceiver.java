/*
 * Merges one page of an enterprise structure response into the fragment's department list
 * (accountList) and contact list. It then sends message 2 to the fragment's handler with this
 * page's item count. Only replies with a matching cookie and result code 0 are used.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.ContactLink;
import com.huawei.xs.component.contact.util.ContactDataUtil;

import java.util.ArrayList;

final class EnterpriseStructureDataReceiver extends BroadcastReceiver {
	
	final FRA_EnterpriseStructure structureFragment;
	
	EnterpriseStructureDataReceiver(FRA_EnterpriseStructure structureFragment) {
		this.structureFragment = structureFragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onReceive(Context context, Intent intent) {
		long startTo = intent.getLongExtra("PARAM_EAB_COOKIE", -1);
		// The cookie must equal loadStartTime, which the load thread passes as its first request
		// argument, so replies carrying any other cookie are ignored.
		if (startTo == structureFragment.loadStartTime) {
			int resultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", -1);
			Log.i(FRA_EnterpriseStructure.TAG, "result_code：" + resultCode);
			if (resultCode == 0) {
				//情况1：部门列表和成员列表都不为空
				//情况2：部门列表不为空，成员列表为空
				//情况3：部门列表为空，成员列表不为空
				ArrayList<ContactLink> deptInfoList = (ArrayList<ContactLink>) intent.getSerializableExtra("PARAM_EAB_DEPT_LIST");
				ArrayList<Contact> contactList = (ArrayList<Contact>) intent.getSerializableExtra("PARAM_EAB_CONTACT_LIST");
				int totalCount = 0;
				if(null != deptInfoList){
					totalCount += deptInfoList.size();
					if(null == structureFragment.accountList){
						// On the first page, the received list object is kept as is, and later
						// pages are appended to it.
						structureFragment.accountList = deptInfoList;
					}else{
						structureFragment.accountList.addAll(deptInfoList);
					}

				}				
				if(null != contactList){
					totalCount += contactList.size();
					// A null or empty contact list is replaced, not appended to, so new contacts
					// always end up after any existing ones.
					if(null == structureFragment.contactList || structureFragment.contactList.isEmpty()){
						structureFragment.contactList = ContactDataUtil.buildContactList(contactList);
					}else{
						structureFragment.contactList.addAll(structureFragment.contactList.size(), 
								ContactDataUtil.buildContactList(contactList));
					}

				}
				Message msg = new Message();
				msg.what = 2;
				// totalCount adds departments and contacts, for example 30 + 20 = 50. The handler
				// compares this number with the page size of 50.
				msg.arg1 = totalCount;
				structureFragment.handler.sendMessage(msg);
			}
		}		
	}
	

	
}
