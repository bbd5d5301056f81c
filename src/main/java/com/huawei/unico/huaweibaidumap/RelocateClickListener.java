/*
 * Repeats the two steps of MyLocationClickListener for a view click: request a relocation, then
 * move to the last stored fix.
 */
package com.huawei.unico.huaweibaidumap;

import android.view.View;

final class RelocateClickListener implements View.OnClickListener {
	final LocationActivity activity;

	RelocateClickListener(LocationActivity activity) {
		this.activity = activity;
	}

	/**
	 * 点击事件
	 * 将地图定位到当前位置
	 * @param view 被点击的控件
	 */
	@Override
	public final void onClick(View view) {
		LocationActivity.requestRelocate(activity, true);
		LocationActivity.updateLocation(activity, activity.location);
	}
}
