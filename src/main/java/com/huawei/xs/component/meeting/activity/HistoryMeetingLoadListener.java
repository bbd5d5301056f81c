/*
 * Applies the result of a history meeting list request to the history screen. Both handled states
 * stop joining and finish the fragment's refresh and load-more indicators. On success it also
 * reads the list from MeetingApi, shows it, and picks how further pages are handled.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.xs.component.call.service.CallStateListener;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.util.ArrayList;

final class HistoryMeetingLoadListener implements CallStateListener
{
    final ACT_UCHistoryMeetingList list;

    HistoryMeetingLoadListener(ACT_UCHistoryMeetingList historyList)
    {
        list = historyList;
    }

    /**
     * Single-state reports are ignored; only onStatesChanged changes the screen.
     */
    @Override
    public final void onStateChanged(int arg0)
    {
    }

    @Override
    public final void onStatesChanged(int state, int resultCode)
    {
        // Pending timeouts are cancelled first for every state, including states other than 0 and
        // 1, which change nothing else.
        list.meetingSession.cancelAllTimeOut();
        switch (state)
        {
        case 0:
            ACT_UCHistoryMeetingList.stopJoining(list, false);
            ToastHelper.show(list, ComponentResourceIds.str_meeting_show_list_meeting_failed_005_007);
            list.historyFragment.finishRefresh();
            list.historyFragment.finishLoadMore();
            return;

        case 1:
            ACT_UCHistoryMeetingList.stopJoining(list, false);
            ArrayList meetings = MeetingApi.getInstance().getMeetingList();
            // A null or empty result shows the empty alert, but the same value is still passed to
            // showMeetings.
            if (meetings == null || meetings.isEmpty())
                ACT_UCHistoryMeetingList.showEmptyAlert(list);
            else
                ACT_UCHistoryMeetingList.hideEmptyAlert(list);
            list.historyFragment.showMeetings(meetings);
            // If another page exists, the page refresh listener is installed; otherwise
            // refreshHistoryList runs.
            if (MeetingApi.getInstance().hasNextMeeting())
                ACT_UCHistoryMeetingList.setPageRefreshListener(list);
            else
                ACT_UCHistoryMeetingList.refreshHistoryList(list);
            list.historyFragment.finishRefresh();
            list.historyFragment.finishLoadMore();
            return;

        }
    }
}
