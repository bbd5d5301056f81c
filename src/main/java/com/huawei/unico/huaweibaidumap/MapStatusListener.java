/*
 * Ties map panning to address lookup: when a camera change starts it shows the progress bar, and
 * when the change finishes it starts a reverse geocode of the map's centre. Intermediate changes
 * are ignored.
 */
package com.huawei.unico.huaweibaidumap;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

final class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
	final LocationActivity activity;

	MapStatusListener(LocationActivity activity) {
		this.activity = activity;
	}

	/**
	 * 地圖狀態改變時觸發
	 * @param mapStatus 狀態資訊
	 */
	@Override
	public final void onMapStatusChange(MapStatus mapStatus) {

	}

	/**
	 * 地圖狀態改變結束時觸發，查詢當前經緯度對應地址
	 * @param mapStatus 當前地圖狀態
	 */
	@Override
	public final void onMapStatusChangeFinish(MapStatus mapStatus) {
		// The centre is read from the map's current status rather than from the mapStatus
		// argument, and the reverse geocode reports back asynchronously, not as a return value.
		LatLng center = activity.baiduMap.getMapStatus().target;
		LatLng mapCenter = center;
		activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapCenter));
	}

	/**
	 * 地圖狀態改變開始時觸發，顯示進度條
	 * @param mapStatus 狀態資訊
	 */
	@Override
	public final void onMapStatusChangeStart(MapStatus mapStatus) {
		activity.progressBar.setVisibility(View.VISIBLE);
	}
}
