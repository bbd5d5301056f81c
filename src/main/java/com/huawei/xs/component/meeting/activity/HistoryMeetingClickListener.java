/*
 * Retry handler for the history meeting list. With a network it hides the timeout view, resets the
 * history fragment's list and starts a new session. Without one it shows the timeout view again.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.base.util.NetworkHelper;

final class HistoryMeetingClickListener
    implements android.view.View.OnClickListener
{
    final ACT_UCHistoryMeetingList historyList;

    HistoryMeetingClickListener(ACT_UCHistoryMeetingList historyActivity)
    {
        historyList = historyActivity;
    }

    public final void onClick(View view)
    {
        if(NetworkHelper.isNetworkAvailable(historyList.activity))
        {
            // The timeout view is hidden before the list is reset and reloaded.
            ACT_UCHistoryMeetingList.showTimeoutView(historyList, false);
            historyList.historyFragment.resetList();
            historyList.startSession();
            return;
        } else
        {
            ACT_UCHistoryMeetingList.showTimeoutView(historyList, true);
            return;
        }
    }
}
