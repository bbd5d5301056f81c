package com.huawei.xs.component.contact.activity;

/**
 * 重新加载接口
 */
public interface ContactLoadCallback {
	/**
	 * 刷新联系人列表回调方法
	 */
	void reload();
}
