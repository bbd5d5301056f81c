/*
 * Click handler that ends the owning list view's current sliding action by calling its
 * finishAction() whenever a view it is attached to is clicked.
 */
package com.huawei.xs.widget.base;

import android.view.View;

final class LeftSlidingClickListener implements android.view.View.OnClickListener
{
    LeftSlidingClickListener(XSWLeftSlidingActionListView listview)
    {
    	this.listView = listview;
    }

    public final void onClick(View view)
    {
        ActionCallback actionCallback = listView.actionCallback;
        int i = listView.actionPosition;
        listView.finishAction();
    }

    final XSWLeftSlidingActionListView listView;
}
