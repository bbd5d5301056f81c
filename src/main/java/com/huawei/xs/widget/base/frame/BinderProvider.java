package com.huawei.xs.widget.base.frame;

/**
 * BinderProvider
 * Used to get a item binder for a item type
 */
public interface BinderProvider {

	/**
	 * Get a item binder by type
	 * @param type
	 * @return
	 */
	ItemBinder getBinder(String type);
}
