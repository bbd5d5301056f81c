/*
 * Refresh listener for the meeting history list that ties the refresh state to the title bar's
 * back button. While a refresh runs, the left icon shows its pressed image and is disabled, and
 * when the refresh state changes it gets its normal image back and is re-enabled. backKeyEnabled
 * is set true during a refresh and false afterwards.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.base.widget.OnRefreshListener;

final class HistoryMeetingBackListener implements OnRefreshListener
{
    final ACT_UCHistoryMeetingList list;
    
    HistoryMeetingBackListener(final ACT_UCHistoryMeetingList records)
    {
        this.list = records;
    }
    
    @Override
    public final void onRefresh()
    {
        // While isJoining is set, no session starts and the title bar is left unchanged.
        if (!this.list.isJoining)
        {
            this.list.startSession();
            
            this.list.titleBar.setLeftIcon(DrawableResourceIds.main_001_back_press);
            this.list.titleBar.setLeftEnable(false);
            
            this.list.backKeyEnabled = true;
        }
    }
    
    @Override
    public final void onRefreshStateChanged()
    {
        this.list.titleBar.setLeftIcon(DrawableResourceIds.main_001_back_normal);
        this.list.titleBar.setLeftEnable(true);
        
        this.list.backKeyEnabled = false;
    }
}
