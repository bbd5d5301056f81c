/*
 * When the completion callback fires, the history list activity starts its session again through
 * startSession.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.xs.component.base.service.CompleteListener;

final class HistoryListRefreshListener
    implements CompleteListener
{
    final ACT_UCHistoryMeetingList list;

    HistoryListRefreshListener(ACT_UCHistoryMeetingList historyActivity)
    {
        list = historyActivity;
    }

    @Override
    public final void onComplete()
    {
        list.startSession();
    }
}
