package com.huawei.xs.widget.base.service;

/**
 * Only 0 (near) and 1 (far) are ever passed.
 */
public interface ProximityCallback {
	/**
	 * Callback when proximity is changed
	 * 
	 * @param distanceCode
	 *            - 0: Near, 1: Far
	 */
	public void onProximityChanged(int distanceCode);
}
