/*
 * Title bar handler for the Baidu location screen: the right button sends the location through
 * sendLocation, back finishes the activity, and the left button does nothing.
 */
package com.huawei.unico.huaweibaidumap;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class TitleBarClickListener implements TitleBarListener {
	final LocationActivity activity;

	TitleBarClickListener(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLeftClick(View view) {

	}

	//发送坐标
	@Override
	public final void onRightClick(View view) {
		LocationActivity.sendLocation(activity);
	}

	//关闭activity
	@Override
	public final void onBackClick() {
		activity.finish();
	}
}
