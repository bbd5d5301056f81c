package com.huawei.xs.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List that does not scroll by itself: it is as tall as all its rows, for use inside a ScrollView
 * or another list.
 */
public class XSWNotScrollListView extends ListView {

    public XSWNotScrollListView(Context context) {
        this(context, null);
    }

    public XSWNotScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expanded = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expanded);
    }
}
