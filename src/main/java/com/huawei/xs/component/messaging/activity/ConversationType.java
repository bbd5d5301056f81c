/*
 * Integer codes for single, temporary-group and group conversations; the protected constructor
 * blocks public instantiation but still allows subclasses.
 */
package com.huawei.xs.component.messaging.activity;

public final class ConversationType {
	public static final int TYPE_SINGLE = 1;
	public static final int TYPE_TEMP_GROUP = 2;
	public static final int TYPE_GROUP = 3;
	
	private static final int[] types = new int[] { 
		TYPE_SINGLE, TYPE_TEMP_GROUP, TYPE_GROUP};

	protected ConversationType() {
	}
}
