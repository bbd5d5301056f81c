package com.huawei.xs.component.messaging.adapter;

/**
 * View holder factory holder.
 * 
 */
final class ViewHolderFactoryHolder {
	/**
	 * The factory has no fields, so one instance created at class initialisation is shared by all
	 * adapters.
	 */
	static final ViewHolderFactory instance = new ViewHolderFactory();
}
