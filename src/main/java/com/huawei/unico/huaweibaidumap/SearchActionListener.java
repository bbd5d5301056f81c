/*
 * Answers the search bar's close callback by calling the activity's showHeadSearch.
 */
package com.huawei.unico.huaweibaidumap;

final class SearchActionListener implements SearchActionCallback {
	final LocationActivity activity;

	SearchActionListener(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		activity.showHeadSearch();
	}
}
