/*
 * Callback that hands a contact list over and asks for a redraw.
 */
package com.huawei.xs.component.contact.activity;

import java.util.List;

public interface ContactListCallback {
	/**
	 * 刷新联系人列表回调接口
	 */
	void setData(List data);

	/**
	 * 更新联系人列表回调接口
	 */
	void refresh();
}
