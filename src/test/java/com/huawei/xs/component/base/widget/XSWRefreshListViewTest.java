package com.huawei.xs.component.base.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XSWRefreshListViewTest {

    @Test
    public void refreshAndLoadMoreRunOnceUntilCompleted() {
        XSWRefreshListView list = new XSWRefreshListView(RuntimeEnvironment.getApplication());
        final StringBuilder calls = new StringBuilder();
        list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                calls.append("refresh;");
            }

            @Override
            public void onRefreshStateChanged() {
            }
        });
        list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                calls.append("more;");
            }
        });

        list.startRefreshing();
        list.startRefreshing();
        list.onRefreshComplete();
        list.refresh();

        list.showLoadingMore();
        list.showLoadingMore();
        list.onLoadMoreComplete();
        list.showNoMoreData();
        list.showLoadingMore();
        list.reset();
        list.showLoadingMore();
        assertEquals("refresh;refresh;more;more;", calls.toString());
    }
}
