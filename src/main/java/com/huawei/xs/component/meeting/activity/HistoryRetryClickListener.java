/*
 * Retry click handler for the history list that calls notifyCallback on the shared CallbackManager
 * singleton.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.base.service.CallbackManager;

final class HistoryRetryClickListener
    implements android.view.View.OnClickListener
{
    final FRA_UCHistoryMeetingList list;

    HistoryRetryClickListener(FRA_UCHistoryMeetingList fragment)
    {
        list = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        CallbackManager.getInstance().notifyCallback();
    }
}
