/*
 * Empties the search bar's text on a click, which in turn makes the text watcher hide the clear
 * button.
 */
package com.huawei.unico.huaweibaidumap;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {
	final XSWSearchBar searchBar;

	ClearClickListener(XSWSearchBar searchBar) {
		this.searchBar = searchBar;
	}

	@Override
	public final void onClick(View view) {
		searchBar.editText.setText("");
	}
}
