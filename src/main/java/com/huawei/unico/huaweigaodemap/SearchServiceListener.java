package com.huawei.unico.huaweigaodemap;

import com.huawei.xs.widget.base.service.ListenerMarker;

/**
 * Holds only the bar. This is the object that startSearch registers under key 1.
 */
final class SearchServiceListener
        implements ListenerMarker {

    /**
     * 搜索框
     */
    final XSWSearchBar searchBar;

    /**
     * 构造搜索服务侦听器。<br/>
     * Construct a search service listener.
     *
     * @param seachbar
     */
    SearchServiceListener(XSWSearchBar seachbar) {
        searchBar = seachbar;
    }
}
