/*
 * Single callback that delivers an event type with two long parameters and an optional object.
 */
package com.huawei.rcs.message;

public interface EventCallback {
	void onEvent(int type, long param1, long param2, Object obj);
}
