/*
 * Search button handler: any click opens the map search bar through the activity's showSearchBar.
 */
package com.huawei.unico.huaweibaidumap;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
	final LocationActivity activity;

	SearchClickListener(LocationActivity activity) {
		this.activity = activity;
	}

	/**
	 * 搜索按钮点击事件
	 * 显示地图搜索框
	 * @param view 被点击的控件
	 */
	@Override
	public final void onClick(View view) {
		activity.showSearchBar();
	}
}
