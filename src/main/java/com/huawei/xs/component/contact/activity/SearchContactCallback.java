/*
 * Call listener for the search screen that keeps a reference to the activity and overrides no
 * methods itself.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.base.itf.call.CallListener;

/**
 * 搜索联系人界面的呼叫监听器
 */
 final class SearchContactCallback implements CallListener {
	final ACT_UCSearchContact activity;
	
	SearchContactCallback(ACT_UCSearchContact parent){
		this.activity = parent;
	}
}
