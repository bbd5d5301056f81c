package com.huawei.xs.component.contact.activity;

/**
 * 选择联系人回调接口
 */
public interface ContactPickCallback {
	/**
	 * 刷新联系人回调方法
	 */
	void onPickCancelled();

	/**
	 * 添加联系人回调方法
	 */
	void addContacts(String... strings);
}
