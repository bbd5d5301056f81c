/*
 * Throttles refresh broadcasts for the announcement screen, storing the last refresh time in the
 * activity's lastSeenId field.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * 
 * 消息刷新广播接收器
 */
final class AnnouncementRefreshReceiver extends BroadcastReceiver
{
	final ACT_UCEnterpriseAnnouncement activity;

	AnnouncementRefreshReceiver(ACT_UCEnterpriseAnnouncement activity)
	{ 
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		// 距上次刷新已超过500ms，立即刷新
		if (System.currentTimeMillis() >= activity.lastSeenId + 500L)
		{
			activity.lastSeenId = System.currentTimeMillis();
			ACT_UCEnterpriseAnnouncement.reload(activity, false);
			activity.conversation.flush();
		}
		// 如果调用频繁，延时刷新一次，最后一次的值为准
		else if (System.currentTimeMillis() > activity.lastSeenId)
		{
			// Pushing the mark 500 ms ahead makes later broadcasts in that window fail both tests,
			// so a burst yields one delayed refresh; e.g. mark 1000, a broadcast at 1200 sets it
			// to 1700, and broadcasts before 1700 are dropped.
			activity.lastSeenId = System.currentTimeMillis() + 500L;
			new Handler().postDelayed(new AnnouncementDelayedRefresh(this), 500L);
		}
	}
}
