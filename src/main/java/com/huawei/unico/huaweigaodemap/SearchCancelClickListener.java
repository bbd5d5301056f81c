package com.huawei.unico.huaweigaodemap;

import android.view.View;

final class SearchCancelClickListener
        implements View.OnClickListener {
    /**
     * 搜索框<br/>
     * Search Bar
     */
    final XSWSearchBar searchBar;

    /**
     * 创建结束搜索操作侦听器。<br/>
     * Create a listener to end the search operation.
     *
     * @param bar
     */
    SearchCancelClickListener(XSWSearchBar bar) {
        searchBar = bar;
    }

    /**
     * 点击结束搜索。<br/>
     * Click the end of the search.
     *
     * @param view
     */
    @Override
    public final void onClick(View view) {
        // Cancel runs the full endSearch: it drops the service listener, hides the keyboard,
        // clears the text and notifies the action listener.
        searchBar.endSearch();
    }
}
