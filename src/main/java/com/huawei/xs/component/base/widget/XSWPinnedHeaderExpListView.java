package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

import com.huawei.xs.component.base.service.ItemClickListener;

/**
 * Expandable list whose current group keeps a header pinned at the top while its children scroll
 * under it. The page passes the first visible item to configureHeaderView on each scroll; the
 * binder fills the header for that group. The touch view lies over the header: a click on it
 * collapses or expands the pinned group.
 */
public class XSWPinnedHeaderExpListView extends ExpandableListView {

    private View headerView;

    private View touchView;

    private ItemClickListener headerBinder;

    private boolean headerVisible;

    private int pinnedGroup = -1;

    public XSWPinnedHeaderExpListView(Context context) {
        super(context);
    }

    public XSWPinnedHeaderExpListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        requestLayout();
    }

    public void setPinnedHeaderTouchView(View view) {
        touchView = view;
        touchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pinnedGroup < 0) {
                    return;
                }
                if (isGroupExpanded(pinnedGroup)) {
                    collapseGroup(pinnedGroup);
                    setSelectedGroup(pinnedGroup);
                } else {
                    expandGroup(pinnedGroup);
                }
            }
        });
        touchView.setVisibility(headerVisible ? View.VISIBLE : View.GONE);
    }

    public void setIPinnedHeaderExpListView(ItemClickListener binder) {
        headerBinder = binder;
    }

    /**
     * Pins the header of the group that holds the first visible item; the list's own header rows
     * (before the first group) pin nothing.
     */
    public void configureHeaderView(int firstVisibleItem) {
        int group = -1;
        if (firstVisibleItem >= getHeaderViewsCount()) {
            long packed = getExpandableListPosition(firstVisibleItem);
            group = getPackedPositionGroup(packed);
        }
        pinnedGroup = group;
        headerVisible = headerView != null && group >= 0;
        if (headerVisible && headerBinder != null) {
            headerBinder.onItemClick(headerView, group);
            headerView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            headerView.layout(0, 0, getWidth(), headerView.getMeasuredHeight());
        }
        if (touchView != null) {
            touchView.setVisibility(headerVisible ? View.VISIBLE : View.GONE);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, r - l, headerView.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
