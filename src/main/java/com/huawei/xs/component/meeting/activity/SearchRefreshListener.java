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
        // A refresh takes the same path as entering non-empty search text.
        ACT_UCSearchMeeting.showMaskLayer(search);
    }
}
