/*
 * Runnable that marks the announcement list's pull-to-refresh as complete, ending its loading
 * state.
 */
package com.huawei.xs.component.messaging.activity;

final class AnnouncementHideLoadingRunnable implements Runnable
{

	final ACT_UCEnterpriseAnnouncement activity;

	AnnouncementHideLoadingRunnable(ACT_UCEnterpriseAnnouncement activity)
	{ 
		super();
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		// 完成刷新
		activity.listView.onRefreshComplete();
	}

}
