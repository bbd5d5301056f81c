/*
 * Receives Baidu location fixes, stores each one in activity.location so the relocate handlers can
 * reuse the latest fix, then moves the map there through updateLocation. POI callbacks are
 * ignored.
 */
package com.huawei.unico.huaweibaidumap;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class LocationReceiver implements BDLocationListener {
	final LocationActivity activity;

	public LocationReceiver(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceivePoi(BDLocation bdLocation) {

	}

	/**
	 * 定位回调，将地图移动到当前定位的位置
	 * @param bdLocation 当前定位到的位置
	 */
	@Override
	public final void onReceiveLocation(BDLocation bdLocation) {
		activity.location = bdLocation;
		LocationActivity.updateLocation(activity, bdLocation);
	}
}
