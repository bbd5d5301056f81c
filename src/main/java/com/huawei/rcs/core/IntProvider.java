/*
 * Supplies an int on demand; RcsConfig.getValue returns it unchanged.
 */
package com.huawei.rcs.core;

public interface IntProvider
{
	public abstract int getValue();
}
