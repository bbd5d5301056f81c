package com.huawei.xs.widget.base.service;

/**
 * This is a very simple interface which is no more than a Marker interface
 * for listeners held by ListenerRegistry.
 */
public interface ListenerMarker {
	
}
