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
	 * Closes the dialog, clears the announcement conversation from the store and reloads the
	 * now empty list.
	 */
	@Override
	public final void onClick(View view)
	{
		activity.alertDialog.dismissDialog();
		activity.conversation.removeFromStore();
		ACT_UCEnterpriseAnnouncement.reload(activity, false);
	}

}
