/*
 * Pull-to-refresh callback for the announcement list, where pulling down reloads the list without
 * scrolling.
 */
package com.huawei.xs.component.messaging.activity;

import com.huawei.xs.component.base.widget.PullRefreshListener;

/**
 * ACT_UCEnterpriseAnnouncement下拉刷新回调
 *
 */

final class AnnouncementRefreshListener implements PullRefreshListener
{
	
	final ACT_UCEnterpriseAnnouncement activity;

	AnnouncementRefreshListener(ACT_UCEnterpriseAnnouncement activity)
	{ 
		super();
		this.activity = activity;
	}
	
    @Override
    public final void onRefresh()
    {
    	ACT_UCEnterpriseAnnouncement.reload(activity, false);
    }

    /**
     * Pulling up to load more does nothing, so only the pull-down gesture changes the list.
     */
    @Override
    public final void onLoadMore()
    {
    }
}
