/*
 * Undoes what MarkerClickListener does in send mode: a tap on the info window hides that window
 * and shows the location bar again. It reaches the activity through the marker listener that
 * created it.
 */
package com.huawei.unico.huaweibaidumap;

import android.view.View;

import com.baidu.mapapi.map.InfoWindow;
import com.huawei.rcs.resources.ResourceIds;

final class InfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {
	final MarkerClickListener markerClickListener;

	InfoWindowClickListener(MarkerClickListener listener) {
		markerClickListener = listener;
	}

	/**
	 * InfoWindow点击事件，隐藏infoWindow并重新显示位置栏
	 */
	@Override
	public final void onInfoWindowClick() {
		markerClickListener.activity.baiduMap.hideInfoWindow();
		markerClickListener.activity.findViewById(ResourceIds.ll_show_location).setVisibility(View.VISIBLE);
	}
}
