/*
 * Title-bar listener for the history meeting list. Back finishes the activity, while left and
 * right clicks are ignored, so those buttons have no effect on this screen.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class HistoryMeetingListCallback implements TitleBarListener
{
    final ACT_UCHistoryMeetingList activity;

    HistoryMeetingListCallback(ACT_UCHistoryMeetingList list)
    {
        activity = list;
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onRightClick(View view)
    {
    }

    @Override
    public final void onBackClick()
    {
        activity.finish();
    }
}
