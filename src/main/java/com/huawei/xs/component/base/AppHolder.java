/*
 * Holds the single AppBase, created when getInstance first touches this class.
 */
package com.huawei.xs.component.base;

final class AppHolder
{
	static final AppBase INSTANCE = new AppBase((byte) 0);

}
