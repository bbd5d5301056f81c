/*
 * Internal editor-action handler of XSWSearchBar. While the bar is shown it hides the keyboard,
 * then hands the action to the listener set through setOnEditorActionListener.
 */
package com.huawei.unico.huaweibaidumap;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final XSWSearchBar searchBar;

	SearchEditorActionListener(XSWSearchBar searchBar) {
		this.searchBar = searchBar;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		// Defaults to true, so the action is consumed when the bar is hidden or no outer listener
		// is set.
		boolean ret = true;
		if (searchBar.isShown()) {
			searchBar.hideSoftInput();
			if (searchBar.editorActionListener != null) {
				ret = searchBar.editorActionListener.onEditorAction(textView, actionId, keyEvent);
			}
		}
		return ret;
	}
}
