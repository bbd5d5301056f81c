/*
 * Title bar handler for the meeting list fragment. The right button opens the fragment's action
 * menu, back runs ServiceManager.execute, and the left button does nothing.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.base.service.ServiceManager;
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
     * Back shows the left menu through ServiceManager, as on the other main tabs.
     */
    @Override
    public final void onBackClick()
    {
        ServiceManager.getInstance().execute();
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onRightClick(View view)
    {
        // showActionMenu is a static helper on the fragment and takes the fragment as its
        // argument.
        FRA_UCMeeting.showActionMenu(meeting);
    }
}
