/*
 * Callback that XSWSearchBar.close invokes once the bar has been reset.
 */
package com.huawei.unico.huaweibaidumap;

public interface SearchActionCallback {
	void onAction();
}
