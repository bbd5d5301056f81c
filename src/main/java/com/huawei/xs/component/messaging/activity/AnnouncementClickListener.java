/*
 * Click handler that only dismisses the announcement screen's alert dialog, leaving the
 * announcement list as it is.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class AnnouncementClickListener
	implements View.OnClickListener
{

	final ACT_UCEnterpriseAnnouncement activity;

	AnnouncementClickListener(ACT_UCEnterpriseAnnouncement activity)
	{ 
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		activity.alertDialog.dismissDialog();
	}

}
