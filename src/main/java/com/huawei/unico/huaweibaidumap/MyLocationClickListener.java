/*
 * A tap on the my-location icon asks for a relocation, then recentres on the last fix that
 * LocationReceiver stored in activity.location, not on a new one.
 */
package com.huawei.unico.huaweibaidumap;

import com.baidu.mapapi.map.BaiduMap;

final class MyLocationClickListener implements BaiduMap.OnMyLocationClickListener {
	final LocationActivity activity;

	MyLocationClickListener(LocationActivity activity) {
		this.activity = activity;
	}

	/**
	 * 定位图标点击事件
	 * 将地图定位到当前位置
	 * @return true
	 */
	@Override
	public final boolean onMyLocationClick() {
		LocationActivity.requestRelocate(activity, true);
		LocationActivity.updateLocation(activity, activity.location);
		return true;
	}
}
