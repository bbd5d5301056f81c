/*
 * Expandable list that adds pull-down-to-refresh and pull-up-to-load-more gestures, each driven by
 * a header or footer row that is hidden by negative padding. onTouchEvent runs two matching state
 * machines, for the header and the footer. updateHeaderState and updateFooterState turn each state
 * into padding, tip text and circle animation. Releasing past the threshold calls
 * PullRefreshListener.onRefresh or LoadMoreListener.onLoadMore, and the caller must later call
 * finishRefresh or finishLoadMore to hide the row again. The list registers itself as its own
 * scroll listener so onScroll can feed the circles' progress, and it forwards scroll events to any
 * listener the caller sets.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.huawei.xs.component.AnimResources;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.util.ResourceUtil;

import java.util.Date;

public class XSWExpandRefreshListView
        extends ExpandableListView
        implements AbsListView.OnScrollListener {
    private Context context;
    private OnScrollListener scrollListener;
    /**
     * When true, the footer is shown on entering PULL_TO_REFRESH and set to GONE again on DONE, so
     * it appears only during a pull.
     */
    private boolean groupLoadMore;
    private LayoutInflater inflater;

    // 顶部刷新的界面
    private boolean refreshEnabled;
    private boolean headerAdded;
    private LinearLayout headerView;
    private XSEmptyCircleView headerCircle;
    private TextView headerTips;
    /**
     * Current top padding of the header: minus headerHeight hides it fully and 0 shows it fully.
     * onScroll reads it to drive the circle's progress.
     */
    int headerPadding;

    /**
     * Header state, one of the constants below; init sets it to DONE.
     */
    private int headState;

    /**
     * Y position where the current header drag began; pull distance is measured from here.
     */
    private int touchStartY;
    private int headerHeight;

    /**
     * Pull states used by both header and footer. While a row is LOADING or BUSY, drag moves and
     * lifts leave it alone until finishRefresh or finishLoadMore sets it back to DONE.
     */
    private static final int BUSY = 4;
    private static final int DONE = 3;
    private static final int LOADING = 2;
    private static final int PULL_TO_REFRESH = 1;
    private static final int RELEASE_TO_REFRESH = 0;

    /**
     * The row moves a third as far as the finger; the threshold checks use a literal 3 with the
     * same effect.
     */
    private static final int RATIO = 3;

    /**
     * True while a header drag is in progress: set by the first DOWN or MOVE seen at the top,
     * cleared on UP or CANCEL.
     */
    private boolean headTouched;
    private boolean pullReady;

    private PullRefreshListener refreshListener;

    /**
     * One animation is shared by the header and footer circles.
     */
    private Animation rotateAnimation;
    private LinearLayout footerView;
    private XSEmptyCircleView footerCircle;
    private TextView footerTips;
    private int footerHeight;
    int footerPadding;

    /**
     * Y position where the current footer drag began; the footer pull is measured upward from
     * here.
     */
    private int footerTouchStartY;

    private int footerState;

    private boolean footerTouched;
    /**
     * Records which row the latest touch was near; onScroll updates only the circles whose flag is
     * set.
     */
    boolean headerVisible;
    boolean footerVisible;
    private boolean footerPullReady;
    private LoadMoreListener loadMoreListener;
    /**
     * Set by setOnLoadMoreListener; footer touch handling and updateFooterState both do nothing
     * without it.
     */
    private boolean loadMoreEnabled;

    public XSWExpandRefreshListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public XSWExpandRefreshListView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Builds both rows, measures them and pushes them out of view with negative padding. The
     * footer is added to the list here, while the header is added only when a refresh listener is
     * set.
     */
    private void init() {

        setCacheColorHint(context.getResources().getColor(
                ResourceUtil.getColorId(context,
                        "rlv_cache_color_hint")));
        this.inflater = LayoutInflater.from(context);

        this.headerView = (LinearLayout) inflater.inflate(
                ResourceUtil.getLayoutId(context,
                        "base_xsp_view_006_refresh_list_header"), null);
        this.headerCircle = (XSEmptyCircleView) headerView
                .findViewById(ResourceUtil.getViewId(
                        context,
                        "base_xsp_view_006_refresh_list_header_emptyCircleView"));
        this.headerTips = (TextView) headerView
                .findViewById(ResourceUtil.getViewId(
                        context,
                        "base_xsp_view_006_refresh_list_header_tipsTextView"));

        // Measuring before layout gives the natural height; a top padding of minus that height
        // pushes the header content fully out of view.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        headerView.setPadding(0, -1 * headerHeight, 0, 0);
        // The circle gets the row height, the same unit onScroll later passes to setProgress.
        headerCircle.setActualAngle(headerHeight);
        headerView.invalidate();

        headState = DONE;
        refreshEnabled = false;
        headerView.setVisibility(View.GONE);

        this.footerView = (LinearLayout) inflater.inflate(
                ResourceUtil.getLayoutId(context,
                        "base_xsp_view_005_refresh_list_footer"), null);
        this.footerCircle = (XSEmptyCircleView) footerView.findViewById(ResourceUtil
                .getViewId(
                        context,
                        "base_xsp_view_006_refresh_list_header_emptyCircleView"));
        this.footerTips = (TextView) footerView.findViewById(ResourceUtil
                .getViewId(
                        context,
                        "base_xsp_view_006_refresh_list_header_tipsTextView"));

        measureView(footerView);
        footerHeight = footerView.getMeasuredHeight();
        footerView.setPadding(0, 0, 0, -1 * footerHeight);
        footerCircle.setActualAngle(footerHeight);
        footerView.invalidate();
        // Added as a non-selectable footer row; it stays GONE until setOnLoadMoreListener.
        addFooterView(footerView, null, false);
        footerState = DONE;
        loadMoreEnabled = false;
        footerView.setVisibility(View.GONE);

        rotateAnimation = AnimationUtils.loadAnimation(getContext(),
                AnimResources.base_anim_refresh_listview_pull_loading_animation);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Uses super so the list itself receives scroll callbacks, because the overridden
        // setOnScrollListener only stores the caller's listener.
        super.setOnScrollListener(this);
    }

    /**
     * Handles header and footer gestures for each event, then always passes the event to
     * ExpandableListView so normal scrolling continues. Both blocks can run for one event when the
     * first and last rows are visible at once.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A cancel, or a lift while scrolled away from the top, drops an unfinished header pull
        // back to DONE; a LOADING header is left running.
        if ((event.getAction() == MotionEvent.ACTION_CANCEL)
                || ((event.getAction() == MotionEvent.ACTION_UP)
                        && (getFirstVisiblePosition() != 0))) {
            if ((headState == PULL_TO_REFRESH) || (headState == RELEASE_TO_REFRESH)) {
                headState = DONE;
                updateHeaderState();
            }
            headTouched = false;
            pullReady = false;
        }
        // Header handling applies only while the first row, the header, is visible.
        if ((refreshEnabled) && (getFirstVisiblePosition() == 0)) {
            headerVisible = true;
            footerVisible = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!headTouched) {
                        headTouched = true;
                        // Only the first DOWN of a gesture sets the start point.
                        touchStartY = (int) event.getY();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // On lift, a pull short of the threshold snaps back, and a pull past it
                    // switches to LOADING and asks the listener to refresh.
                    if ((headState != LOADING) && (headState != BUSY)) {
                        if (headState == PULL_TO_REFRESH) {
                            headState = DONE;
                            updateHeaderState();
                        }
                        if (headState == RELEASE_TO_REFRESH) {
                            headState = LOADING;
                            updateHeaderState();
                            if (refreshListener != null) {
                                refreshListener.onRefresh();
                            }
                        }
                    }
                    headTouched = false;
                    pullReady = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    int tempY = (int) event.getY();

                    // If the finger went down while the list was not at the top, the start point
                    // is taken from the first MOVE seen at the top, so the pull is measured from
                    // there.
                    if (!headTouched) {
                        headTouched = true;
                        touchStartY = tempY;
                    }
                    // The three checks below run in order within one event. With headerHeight 60,
                    // a 90 px drag stays PULL_TO_REFRESH with padding -60 + 90/3 = -30. At 180 px,
                    // 180/3 = 60 reaches the height, so the state becomes RELEASE_TO_REFRESH and
                    // the padding is 0, showing the whole header.
                    if ((headState != LOADING) && (headTouched)
                            && (headState != BUSY)) {
                        if (headState == RELEASE_TO_REFRESH) {
                            // Keeps the list pinned at the header while the finger drags.
                            setSelection(0);
                            if ((((tempY - touchStartY) / 3) < headerHeight)
                                    && ((tempY - touchStartY) > 0)) {
                                headState = PULL_TO_REFRESH;
                                updateHeaderState();

                            } else if ((tempY - touchStartY) <= 0) {
                                headState = DONE;
                                updateHeaderState();
                            }

                        }

                        if (headState == PULL_TO_REFRESH) {
                            setSelection(0);

                            if (((tempY - touchStartY) / 3) >= headerHeight) {
                                headState = RELEASE_TO_REFRESH;
                                pullReady = true;
                                updateHeaderState();
                            } else if ((tempY - touchStartY) <= 0) {
                                headState = DONE;
                                updateHeaderState();
                            }

                        }

                        // A downward move from rest starts a pull; the earliest it can become
                        // RELEASE_TO_REFRESH is the next MOVE.
                        if ((headState == DONE) && (tempY - touchStartY > 0)) {
                            headState = PULL_TO_REFRESH;
                            updateHeaderState();

                        }

                        if ((headState == PULL_TO_REFRESH) || (headState == RELEASE_TO_REFRESH)) {

                            // Padding starts from the hidden position and grows by a third of the
                            // finger travel.
                            headerPadding = -1 * headerHeight + (tempY - touchStartY)
                                    / RATIO;
                            headerView.setPadding(0, headerPadding, 0, 0);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Footer handling mirrors the header, but measures the distance upward as
        // footerTouchStartY - tempY, and runs only while the last row, the footer, is visible.
        if ((loadMoreEnabled) && (getLastVisiblePosition() == getCount() - 1)) {
            // headerVisible is cleared only when the header is off screen, so a short list can
            // update both circles.
            if (getFirstVisiblePosition() != 0) {
                headerVisible = false;
            }
            footerVisible = true;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if ((!footerTouched)) {
                        footerTouched = true;

                        footerTouchStartY = (int) event.getY();
                    }

                    break;
                case MotionEvent.ACTION_UP:

                    // Mirrors the header lift: a short pull snaps back, and a pull past the
                    // threshold switches to LOADING and calls onLoadMore.
                    if ((footerState != LOADING) && (footerState != BUSY)) {
                        if (footerState == PULL_TO_REFRESH) {
                            footerState = DONE;
                            updateFooterState();
                        }
                        if (footerState == RELEASE_TO_REFRESH) {
                            footerState = LOADING;
                            updateFooterState();
                            if (loadMoreListener != null) {
                                loadMoreListener.onLoadMore();
                            }
                        }
                    }
                    footerTouched = false;
                    footerPullReady = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int tempY = (int) event.getY();
                    if ((!footerTouched)) {
                        footerTouched = true;
                        footerTouchStartY = tempY;
                    }
                    if ((footerState != LOADING)
                            && ((footerTouched) && (footerState != BUSY))) {
                        if (footerState == RELEASE_TO_REFRESH) {
                            // Keeps the list pinned at its last row, the footer, during the drag.
                            setSelection(getCount() - 1);

                            if (((footerTouchStartY - tempY) / 3 < footerHeight)
                                    && (footerTouchStartY - tempY) > 0) {
                                footerState = PULL_TO_REFRESH;
                                updateFooterState();

                            } else if (footerTouchStartY - tempY <= 0) {
                                footerState = DONE;
                                updateFooterState();
                            }
                        }
                        if (footerState == PULL_TO_REFRESH) {
                            setSelection(getCount() - 1);
                            // With footerHeight 60, an upward drag of 180 px gives 180/3 = 60,
                            // which reaches the threshold, and a padding of -60 + 60 = 0.
                            if ((footerTouchStartY - tempY) / 3 >= footerHeight) {
                                footerState = RELEASE_TO_REFRESH;
                                footerPullReady = true;
                                updateFooterState();
                            } else if (footerTouchStartY - tempY <= 0) {
                                footerState = DONE;
                                updateFooterState();
                            }
                        }
                        if ((footerState == DONE) && (footerTouchStartY - tempY > 0)) {
                            footerState = PULL_TO_REFRESH;
                            updateFooterState();
                        }

                        if ((footerState == PULL_TO_REFRESH)
                                || (footerState == RELEASE_TO_REFRESH)) {
                            footerPadding = -1 * footerHeight
                                    + (footerTouchStartY - tempY) / RATIO;
                            footerView.setPadding(0, 0, 0, footerPadding);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);

    }

    /**
     * PULL_TO_REFRESH and RELEASE_TO_REFRESH change only the tip text, because onTouchEvent sets
     * the padding for those states.
     */
    private void updateHeaderState() {
        switch (headState) {
            case RELEASE_TO_REFRESH:
                headerTips.setText(ComponentResourceIds.ua_rlv_list_head_up_update_str);
                break;
            case PULL_TO_REFRESH:
                if ((pullReady)) {
                    pullReady = false;
                }
                headerTips.setText(ComponentResourceIds.ua_rlv_list_head_down_update_str);
                break;
            case LOADING:
                // LOADING shows the full header and spins the circle until finishRefresh.
                headerPadding = 0;
                headerCircle.startAnimation(rotateAnimation);
                headerView.setPadding(0, headerPadding, 0, 0);
                headerTips.setText(ComponentResourceIds.ua_rlv_list_head_waitting_update_str);
                break;
            case DONE:
                headerCircle.clearAnimation();

                // DONE stops the spin, hides the header again and resets the circle for the next
                // pull.
                headerPadding = -1 * headerHeight;
                headerView.setPadding(0, headerPadding, 0, 0);

                headerCircle.reset();

                break;
            default:
                break;
        }
    }

    /**
     * The headerAdded flag keeps repeated calls from adding a second header.
     */
    public void setOnRefreshListener(PullRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        refreshEnabled = true;
        headerView.setVisibility(View.VISIBLE);
        if (!headerAdded) {
            addHeaderView(headerView, null, false);
            headerAdded = true;
        }
    }

    /**
     * Measures a view that is not attached yet, to get its natural size. Width comes from its
     * layout width against a parent spec of 0. Height is EXACTLY when the layout height is a
     * positive pixel value, otherwise UNSPECIFIED so the view reports its content height.
     */
    private static void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();

        // Rows inflated with a null parent have no layout params, so a full-width, wrap-content
        // default is used.
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);

        int childHeightSpec = 0;
        int lpHeight = p.height;
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
                    View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Builds a last-update label from a string resource plus the current date, then delegates
        // to the two-argument overload.
        setAdapter(
                adapter,
                getResources()
                        .getString(
                                ResourceUtil
                                        .getStringId(
                                                context,
                                                "ua_rlv_list_head_least_update_str"))
                        + new Date().toLocaleString());
    }

    public void setAdapter(ListAdapter adapter, String text) {
        super.setAdapter(adapter);
    }

    /**
     * Stores the caller's listener rather than registering it, because the list must stay its own
     * scroll listener; onScrollStateChanged and onScroll forward to it.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // Progress equals the visible pixels of the row, capped at its height. With height 60 and
        // padding -45 the progress is 15; at padding 0 or above it is 60.
        if (headerVisible) {
            if (headerPadding < 0) {
                headerCircle.setProgress(headerHeight + headerPadding);
            } else {
                headerCircle.setProgress(headerHeight);
            }

        }
        if (footerVisible) {
            if (footerPadding < 0) {
                footerCircle.setProgress(footerHeight + footerPadding);
            } else {
                footerCircle.setProgress(footerHeight);
            }

        }
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * The footer was already added in init; this only turns on footer handling and makes the
     * footer visible.
     */
    public void setOnLoadMoreListener(LoadMoreListener loadmoreListener) {
        loadMoreListener = loadmoreListener;
        loadMoreEnabled = true;
        footerView.setVisibility(View.VISIBLE);
    }

    /**
     * Call after load-more work ends to hide the footer and stop its circle. If load more was
     * never enabled, the state becomes DONE but updateFooterState leaves the view untouched.
     */
    public final void finishLoadMore() {
        footerState = DONE;
        updateFooterState();
    }

    /**
     * Returns the header to DONE so a new pull can start.
     */
    public final void finishRefresh() {
        headState = DONE;
        updateHeaderState();
    }

    public void setGroupLoadMore(boolean gleLoadMore) {
        groupLoadMore = gleLoadMore;
    }

    private void updateFooterState() {
        // Without a load-more listener the footer stays GONE, so footer states are not applied to
        // it.
        if (!loadMoreEnabled) {
            return;
        }

        switch (footerState) {
            case RELEASE_TO_REFRESH:
                footerTips.setText(ComponentResourceIds.ua_rlv_list_head_up_update_str);
                break;
            case PULL_TO_REFRESH:
                // In group mode the footer is shown here on a pull and set to GONE again in DONE.
                if (groupLoadMore) {
                    footerView.setVisibility(View.VISIBLE);
                }
                if ((footerPullReady)) {
                    footerPullReady = false;

                }
                footerTips
                        .setText(ComponentResourceIds.ua_rlv_list_footer_up_update_str);
                break;
            case LOADING:
                footerPadding = 0;
                footerCircle.startAnimation(rotateAnimation);
                footerView.setPadding(0, 0, 0, footerPadding);
                footerTips.setText(ComponentResourceIds.ua_rlv_list_head_waitting_update_str);
                break;
            case DONE:
                footerCircle.clearAnimation();

                footerPadding = -1 * footerHeight;
                footerView.setPadding(0, 0, 0, footerPadding);

                footerCircle.reset();
                if (groupLoadMore) {
                    footerView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
}
