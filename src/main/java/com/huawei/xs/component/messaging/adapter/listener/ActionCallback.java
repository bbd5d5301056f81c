/*
 * Callback with one no-argument method, execute(), that returns nothing.
 */
package com.huawei.xs.component.messaging.adapter.listener;

public interface ActionCallback {
	void execute();
}
