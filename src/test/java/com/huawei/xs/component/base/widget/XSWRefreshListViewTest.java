/*
 * Checks that the two refreshing lists call their listeners once per cycle. XSWRefreshListView is
 * driven through its methods, where a start while busy and a load more after showNoMoreData must
 * add nothing until completion or reset; XSWExpandRefreshListView is driven by synthetic pull
 * gestures, each followed by finishRefresh.
 */
package com.huawei.xs.component.base.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

        // Of the two starts only one may report, and refresh() after onRefreshComplete reports
        // again: two "refresh;" entries in all.
        list.startRefreshing();
        list.startRefreshing();
        list.onRefreshComplete();
        list.refresh();

        // Four load-more requests yield two: the repeat before onLoadMoreComplete and the one
        // after showNoMoreData are ignored, and reset re-arms it.
        list.showLoadingMore();
        list.showLoadingMore();
        list.onLoadMoreComplete();
        list.showNoMoreData();
        list.showLoadingMore();
        list.reset();
        list.showLoadingMore();
        assertEquals("refresh;refresh;more;more;", calls.toString());
    }

    @Test
    public void theExpandableListRefreshesAgainAfterTheRefreshFinishes() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        XSWExpandRefreshListView list = new XSWExpandRefreshListView(page);
        final StringBuilder calls = new StringBuilder();
        list.setOnRefreshListener(new PullRefreshListener() {
            @Override
            public void onRefresh() {
                calls.append("refresh;");
            }

            @Override
            public void onLoadMore() {
            }
        });

        for (int pull = 0; pull < 2; pull++) {
            // Down, two moves well past the threshold, then release.
            int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                    MotionEvent.ACTION_UP};
            // The release stays at the last move's y, 2000 pixels below the down, far past any
            // pull threshold.
            int[] ys = {0, 1000, 2000, 2000};
            for (int i = 0; i < actions.length; i++) {
                // obtain takes downTime, eventTime, action, x, y and metaState; only action and y
                // vary here.
                list.onTouchEvent(MotionEvent.obtain(0, 0, actions[i], 0, ys[i], 0));
            }
            // The second pull must report again, which the test expects only once the first
            // refresh is finished.
            list.finishRefresh();
        }
        assertEquals("refresh;refresh;", calls.toString());
    }
}
