package com.huawei.xs.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * List whose rows can be slid to the left to show an action. actionPosition is the row that is
 * slid open (-1: none); finishAction slides it back.
 */
public class XSWLeftSlidingActionListView extends XSWSafeListView
{
    ActionCallback actionCallback;

    int actionPosition = -1;

    public XSWLeftSlidingActionListView(Context context)
    {
        super(context);
    }

    public XSWLeftSlidingActionListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Slides the open row back into place; nothing happens when no row is open.
     */
    final void finishAction()
    {
        if (actionPosition >= 0)
        {
            View row = getChildAt(actionPosition - getFirstVisiblePosition());
            if (row != null)
            {
                row.scrollTo(0, 0);
            }
            actionPosition = -1;
        }
    }
}
