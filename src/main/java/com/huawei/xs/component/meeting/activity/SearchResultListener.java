/*
 * Applies history search results to the search fragment. State 0 shows a failure toast. State 1
 * fills the list, toggles the empty alert and load-more, and notifies ListenerManager. Both states
 * end the wait in the same page-dependent way and clear the searching flag, while any other state
 * changes nothing.
 */
package com.huawei.xs.component.meeting.activity;

import java.util.ArrayList;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.service.ListenerManager;
import com.huawei.xs.component.call.service.CallStateListener;
import com.huawei.xs.widget.base.util.ToastHelper;

final class SearchResultListener
    implements CallStateListener
{
    final FRA_UCHistoryMeetingListSearch search;

    SearchResultListener(FRA_UCHistoryMeetingListSearch fragment)
    {
        search = fragment;
    }

    @Override
    public final void onStateChanged(int state)
    {
    }

    @Override
    public final void onStatesChanged(int state, int resultCode)
    {
        switch (state)
        {
        // A failure shows a toast and ends the wait; the list and load-more state stay as they are.
        case 0:
            ToastHelper.showToast(search.getActivity(), ComponentResourceIds.str_meeting_show_list_meeting_failed_005_007);
            // On currentPage 1 the waiting dialog is dismissed. Any later page, reached by
            // SearchLoadMoreListener's increment, ends the list's refresh indicator instead.
            if (search.currentPage == 1)
            {
                FRA_UCHistoryMeetingListSearch.dismissWaitingDialog(search);
            } else
            {
                search.historyList.finishRefresh();
            }
            FRA_UCHistoryMeetingListSearch.resetSearching(search, false);
            break;

        case 1:
        {
            // A null or empty list shows the empty alert, and showMeetings still receives the
            // list, even when it is null.
            ArrayList list = search.meetingManager.getMeetingList();
            if (list != null && !list.isEmpty())
            {
                FRA_UCHistoryMeetingListSearch.hideEmptyAlert(search);
            } else
            {
                FRA_UCHistoryMeetingListSearch.showEmptyAlert(search);
            }
            search.historyList.showMeetings(list);
            // the search screen shows the results it hid while the keyword was typed
            ListenerManager.getInstance().notifyListener();
            // hasNextMeeting decides whether another page can be requested.
            if (search.meetingManager.hasNextMeeting())
            {
                FRA_UCHistoryMeetingListSearch.setupLoadMore(search);
            } else
            {
                FRA_UCHistoryMeetingListSearch.finishLoading(search);
            }
            if (search.currentPage == 1)
            {
                FRA_UCHistoryMeetingListSearch.dismissWaitingDialog(search);
            } else
            {
                search.historyList.finishRefresh();
            }
            FRA_UCHistoryMeetingListSearch.resetSearching(search, false);
            break;
        }

        default:
            break;
        }
    }
}
