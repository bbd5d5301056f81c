/*
 * Closes the search bar on a click; close also clears its text, hides the keyboard and notifies
 * the action callback.
 */
package com.huawei.unico.huaweibaidumap;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final XSWSearchBar searchBar;

	CancelClickListener(XSWSearchBar searchBar) {
		this.searchBar = searchBar;
	}

	@Override
	public final void onClick(View view) {
		searchBar.close();
	}
}
