package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.base.service.RequestManager;
import com.huawei.xs.component.base.widget.TitleBarListener;

final class MeetingPullListener
    implements TitleBarListener
{
    final FRA_UCMeeting meeting;

    MeetingPullListener(FRA_UCMeeting fragment)
    {
        meeting = fragment;
    }

    /**
     * Back cancels every pending request held by RequestManager.
     */
    @Override
    public final void onBackClick()
    {
        RequestManager.getInstance().cancelRequests();
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onRightClick(View view)
    {
        // The right title button opens the popup menu.
        FRA_UCMeeting.showActionMenu(meeting);
    }
}
