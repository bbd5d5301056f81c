/*
 * Marker object that XSWSearchBar registers with ListenerRegistry under key 1 while the bar is
 * open.
 */
package com.huawei.unico.huaweibaidumap;

import com.huawei.xs.widget.base.service.ListenerMarker;

final class SearchServiceListener implements ListenerMarker {
	final XSWSearchBar searchBar;

	SearchServiceListener(XSWSearchBar searchBar) {
		this.searchBar = searchBar;
	}
}
