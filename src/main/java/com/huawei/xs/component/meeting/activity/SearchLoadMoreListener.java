/*
 * Load-more handler for the history search. It advances currentPage by one and searches again; for
 * example, page 1 becomes 2 before performSearch runs.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.xs.component.base.widget.OnLoadMoreListener;

final class SearchLoadMoreListener
    implements OnLoadMoreListener
{
    final FRA_UCHistoryMeetingListSearch search;

    SearchLoadMoreListener(FRA_UCHistoryMeetingListSearch fragment)
    {
        search = fragment;
    }

    @Override
    public final void onLoadMore()
    {
        search.currentPage = 1 + search.currentPage;
        search.performSearch();
    }
}
