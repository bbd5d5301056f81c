/*
 * Deferred refresh posted by the refresh receiver: it reloads the announcement list without
 * scrolling, then flushes the conversation.
 */
package com.huawei.xs.component.messaging.activity;

final class AnnouncementDelayedRefresh implements Runnable
{

	final AnnouncementRefreshReceiver receiver;

	AnnouncementDelayedRefresh(AnnouncementRefreshReceiver receiver)
	{ 
		super();
		this.receiver = receiver;
	}

	@Override
	public final void run()
	{
		ACT_UCEnterpriseAnnouncement.reload(receiver.activity, false);
		receiver.activity.conversation.flush();
	}

}
