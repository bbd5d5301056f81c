package com.huawei.unico.huaweigaodemap;

import android.view.View;

final class ClearTextClickListener
        implements View.OnClickListener {
    /**
     * 搜索框<br/>
     * Search Bar
     */
    final XSWSearchBar searchBar;

    /**
     * 创建清除搜索框文本内容侦听器。<br/>
     * Create and clear search box text content listener.
     *
     * @param bar
     */
    ClearTextClickListener(XSWSearchBar bar) {
        searchBar = bar;
    }

    /**
     * 点击清除搜索内容<br/>
     * Click clear search content.
     *
     * @param view
     */
    @Override
    public final void onClick(View view) {
        // Setting empty text fires SearchTextWatcher, which hides this button again.
        searchBar.searchEdit.setText("");
    }
}
