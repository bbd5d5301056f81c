package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.util.DensityUtil;

/**
 * List with pull-to-refresh and load-more. Pulling the top of the list down by more than the
 * header height and letting go starts a refresh (onRefresh); scrolling to the last item, or
 * pulling it up, loads more (onLoadMore) while load-more is on: setOnLoadMoreListener turns it on,
 * so a list that does not page shows no footer. The page ends each with onRefreshComplete /
 * onLoadMoreComplete. showNoMoreData turns load-more off until reset.
 */
public class XSWRefreshListView extends ListView implements AbsListView.OnScrollListener {

    private static final int DONE = 0;
    private static final int PULL_TO_REFRESH = 1;
    private static final int RELEASE_TO_REFRESH = 2;
    private static final int LOADING = 3;

    /**
     * The header moves a third as far as the finger.
     */
    private static final int RATIO = 3;

    private final TextView headerView;
    private final TextView footerView;
    private final int headerHeight;

    private int headState = DONE;
    private boolean loadingMore;
    private boolean loadMoreEnabled;
    private boolean groupLoadMore;
    private int touchStartY = -1;

    private OnRefreshListener onRefreshListener;
    private RefreshListener refreshListener;
    private PullRefreshListener pullRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    public XSWRefreshListView(Context context) {
        this(context, null);
    }

    public XSWRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = DensityUtil.dipToPx(context, 50f);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setText(ComponentResourceIds.ua_rlv_list_head_down_update_str);
        placeHeader(-headerHeight);
        headerView.setVisibility(View.GONE);
        addHeaderView(headerView, null, false);

        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setHeight(headerHeight);
        footerView.setText(ComponentResourceIds.ua_rlv_list_footer_loading);
        footerView.setVisibility(View.GONE);
        addFooterView(footerView, null, false);
        super.setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        headerView.setVisibility(View.VISIBLE);
    }

    /**
     * One listener for both refresh and load more; its onLoadMore is asked only once load-more is on.
     */
    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
        headerView.setVisibility(View.VISIBLE);
    }

    public void setOnRefreshListener(PullRefreshListener listener) {
        pullRefreshListener = listener;
        headerView.setVisibility(View.VISIBLE);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        loadMoreEnabled = true;
    }

    /**
     * With group load-more on, the footer shows only while loading.
     */
    public void setGroupLoadMore(boolean groupLoadMore) {
        this.groupLoadMore = groupLoadMore;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (hasRefreshListener() && headState != LOADING) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartY = getFirstVisiblePosition() == 0 ? (int) event.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchStartY < 0 && getFirstVisiblePosition() == 0) {
                        touchStartY = (int) event.getY();
                    }
                    if (touchStartY >= 0) {
                        int pulled = ((int) event.getY() - touchStartY) / RATIO;
                        if (pulled > 0) {
                            headState = pulled >= headerHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                            headerView.setText(headState == RELEASE_TO_REFRESH
                                    ? ComponentResourceIds.ua_rlv_list_head_up_update_str
                                    : ComponentResourceIds.ua_rlv_list_head_down_update_str);
                            placeHeader(pulled - headerHeight);
                        } else if (headState != DONE) {
                            resetHeader();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (headState == RELEASE_TO_REFRESH) {
                        startRefreshing();
                    } else if (headState == PULL_TO_REFRESH) {
                        resetHeader();
                    }
                    touchStartY = -1;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Reaching the last item loads more.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()) {
            showLoadingMore();
        }
    }

    /**
     * Shows the header as refreshing and asks the listener to refresh.
     */
    public void startRefreshing() {
        if (headState == LOADING) {
            return;
        }
        showRefreshing();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        if (pullRefreshListener != null) {
            pullRefreshListener.onRefresh();
        }
    }

    public void refresh() {
        startRefreshing();
    }

    /**
     * Shows the header as refreshing, without asking for a refresh.
     */
    public void showRefreshing() {
        headState = LOADING;
        headerView.setText(ComponentResourceIds.ua_rlv_list_head_waitting_update_str);
        placeHeader(0);
        setSelection(0);
        if (onRefreshListener != null) {
            onRefreshListener.onRefreshStateChanged();
        }
    }

    public void onRefreshComplete() {
        boolean wasRefreshing = headState == LOADING;
        resetHeader();
        if (wasRefreshing && onRefreshListener != null) {
            onRefreshListener.onRefreshStateChanged();
        }
    }

    public void stopRefresh() {
        onRefreshComplete();
    }

    /**
     * Shows the footer as loading and asks for more, once until onLoadMoreComplete.
     */
    public void showLoadingMore() {
        if (!loadMoreEnabled || loadingMore) {
            return;
        }
        loadingMore = true;
        footerView.setText(ComponentResourceIds.ua_rlv_list_footer_loading);
        footerView.setVisibility(View.VISIBLE);
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
        if (pullRefreshListener != null) {
            pullRefreshListener.onLoadMore();
        }
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
        footerView.setVisibility(groupLoadMore || !loadMoreEnabled ? View.GONE : View.VISIBLE);
        footerView.setText(ComponentResourceIds.ua_rlv_list_footer_up_update_str);
    }

    public void stopLoadMore() {
        onLoadMoreComplete();
    }

    public void stopLoading() {
        onRefreshComplete();
        onLoadMoreComplete();
    }

    /**
     * Everything is loaded: no more load-more until reset.
     */
    public void showNoMoreData() {
        disableLoadMore();
    }

    public void disableLoadMore() {
        loadMoreEnabled = false;
        loadingMore = false;
        footerView.setVisibility(View.GONE);
    }

    /**
     * Back to the first state: not refreshing, load-more on again when a load-more listener is set.
     */
    public void reset() {
        resetHeader();
        loadingMore = false;
        loadMoreEnabled = onLoadMoreListener != null;
        footerView.setVisibility(View.GONE);
    }

    private boolean hasRefreshListener() {
        return onRefreshListener != null || refreshListener != null || pullRefreshListener != null;
    }

    private void resetHeader() {
        headState = DONE;
        headerView.setText(ComponentResourceIds.ua_rlv_list_head_down_update_str);
        placeHeader(-headerHeight);
    }

    /**
     * Moves the header's text by top (0: fully shown, -headerHeight: hidden); the header takes only the height
     * that is pulled into view, so a hidden header leaves no gap above the list.
     */
    private void placeHeader(int top) {
        headerView.setPadding(0, top, 0, 0);
        headerView.setHeight(Math.max(0, headerHeight + top));
    }
}
