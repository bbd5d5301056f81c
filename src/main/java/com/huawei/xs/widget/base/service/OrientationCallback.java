package com.huawei.xs.widget.base.service;

/**
 * Callback when device with sensor is rotated
 * 
 *
 */
public interface OrientationCallback {
	/**
	 * Callback when display rotation has changed 
	 * 
	 * @param rotation - ROTATION_0: not rotated, ROTATION_90, ROTATION_180, ROTATION_270
	 */
	public void onRotationChanged(int rotation);
}
