/*
 * On a load-more request, restarts the meeting session timeout and loads the next page of the
 * history list.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.xs.component.base.widget.OnLoadMoreListener;

final class HistoryRefreshListener
    implements OnLoadMoreListener
{

    final ACT_UCHistoryMeetingList list;

    HistoryRefreshListener(ACT_UCHistoryMeetingList historyList)
    {
        list = historyList;
    }

    @Override
    public final void onLoadMore()
    {
        list.meetingSession.cancelAllTimeOut();
        // Old timeouts are cleared before the new one (48000, code 103) starts, and pageIndex is
        // increased before loadHistoryList reads it.
        list.meetingSession.startTimeOut(48000, 103);
        list.pageIndex++;
        list.loadHistoryList();
    }
}
