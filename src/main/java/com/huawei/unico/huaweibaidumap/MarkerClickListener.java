/*
 * Opens an info window over a tapped marker, filled with the name stored in latLngNames for that
 * marker's exact position. In view mode the window is passive; in send mode it gets an
 * InfoWindowClickListener and the location bar stays hidden until the window is tapped.
 */
package com.huawei.unico.huaweibaidumap;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.huawei.rcs.resources.ResourceIds;

final class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final LocationActivity activity;

	MarkerClickListener(LocationActivity activity) {
		this.activity = activity;
	}

	/**
	 * 標識點擊事件
	 * 彈出當前marker的InfoWindow並顯示其地址名
	 * 如果是發送位置，隱藏位置欄，點擊InfoWindow時再恢復
	 * @param marker 点击的标识
	 * @return true 事件已处理
	 */
	@Override
	public final boolean onMarkerClick(Marker marker) {
		LatLng position = marker.getPosition();
		InfoWindow infoWindow;
		// View mode: the window gets no click listener, and the location bar is left as it is.
		if (activity.isLocationView) {
			infoWindow = new InfoWindow(activity.detailLayout, position, null);
			// A position with no stored name passes null as the text.
			LocationActivity.showMarkerText(activity, activity.detailLayout,
					(String) activity.latLngNames.get(position));
			activity.baiduMap.showInfoWindow(infoWindow);
		} else {
			LocationActivity.showMarkerText(activity, activity.detailLayout,
					(String) activity.latLngNames.get(position));
			InfoWindowClickListener listener = new InfoWindowClickListener(this);
			infoWindow = new InfoWindow(activity.detailLayout, position, listener);
			activity.baiduMap.showInfoWindow(infoWindow);
			activity.findViewById(ResourceIds.ll_show_location).setVisibility(View.GONE);
		}
		// Returning true consumes the tap.
		return true;
	}
}
