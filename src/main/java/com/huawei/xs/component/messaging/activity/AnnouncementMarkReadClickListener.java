package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class AnnouncementMarkReadClickListener
	implements View.OnClickListener
{

	final ACT_UCEnterpriseAnnouncement activity;

	AnnouncementMarkReadClickListener(ACT_UCEnterpriseAnnouncement activity)
	{ 
		super();
		this.activity = activity;
	}
	
	/**
	 * Closes the dialog, queries the unread count and reloads announcements; the count is not
	 * kept.
	 */
	@Override
	public final void onClick(View view)
	{
		activity.alertDialog.dismissDialog();
		activity.conversation.getUnreadCount();
		ACT_UCEnterpriseAnnouncement.reload(activity, false);
	}

}
