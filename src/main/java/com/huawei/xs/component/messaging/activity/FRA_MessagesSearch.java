/*
 * Search fragment built on FRA_UCSeachBase; the layout id it reports is 0, and its view setup,
 * listener, loading and search overrides all have empty bodies.
 */
package com.huawei.xs.component.messaging.activity;

import android.os.Bundle;
import android.view.View;

import com.huawei.xs.component.base.activity.FRA_UCSeachBase;

public class FRA_MessagesSearch extends FRA_UCSeachBase {
    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final void initViews(View contentView, Bundle savedInstanceState) {
    }

    @Override
    protected final void setListeners() {
    }

    @Override
    protected final void loadData() {
    }

    @Override
    public final void search(String searchStr) {
    }
}
