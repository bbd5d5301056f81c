/*
 * Holds the single ViewFillerFactory that MessageListAdapter hands to its superclass.
 */
package com.huawei.xs.component.messaging.adapter;

/**
 * Filler factory holder.
 * 
 */
final class ViewFillerFactoryHolder {
	static final ViewFillerFactory instance = new ViewFillerFactory();
}
