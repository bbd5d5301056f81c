package com.huawei.xs.component.contact.activity;

/**
 * 数据返回接口
 */
public interface ContactSelectionCallback {
	/**
	 * 添加联系人回调方法
	 */
	void addContacts(String... strings);
}
