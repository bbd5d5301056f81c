/*
 * Empty callback bound to a search bar and registered under type 1 while the search is shown.
 */
package com.huawei.unico.map;

final class SearchListenerAdapter implements SearchCallback {
    final XSWSearchBar searchBar;

    SearchListenerAdapter(XSWSearchBar searchBar) {
        this.searchBar = searchBar;
    }
}
