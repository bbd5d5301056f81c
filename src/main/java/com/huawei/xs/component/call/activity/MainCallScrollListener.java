package com.huawei.xs.component.call.activity;

import android.widget.AbsListView;

/**
 * Handle drag operations, when drag the list, change the visible state of the dialpad.
 */
final class MainCallScrollListener implements AbsListView.OnScrollListener
{
    final FRA_UCMainCall mainCall;
    
    MainCallScrollListener(FRA_UCMainCall mainCall) {
        this.mainCall = mainCall;
    }
    
    /**
     * Both touch scrolling and flinging count as dragging; only the return to idle is ignored.
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // The screen is being dragged, if the dialpad is visible, hide it.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && mainCall.isDialKeyboardVisible())
        {
            mainCall.hideDialKeyboard();
            // The tab frame is refreshed right after hiding, so it reflects the dialpad's new
            // state.
            mainCall.tabFrame.setKeypadIconUp();
        }
    }
    
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount)
    {
        // Do nothing.
    }
}
