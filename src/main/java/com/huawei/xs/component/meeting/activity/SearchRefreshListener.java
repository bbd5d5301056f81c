/*
 * Refresh callback that passes the search activity to its static onSearchChanged helper.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.xs.component.base.service.RefreshListener;

final class SearchRefreshListener
    implements RefreshListener
{
    final ACT_UCSearchMeeting search;

    SearchRefreshListener(ACT_UCSearchMeeting searchActivity)
    {
        search = searchActivity;
    }

    @Override
    public final void onRefresh()
    {
        // The search's results are in: they show.
        ACT_UCSearchMeeting.onSearchChanged(search);
    }
}
