/*
 * Click listener tied to the ACT_UCDownloadImage passed in at construction, keeping no state
 * beyond that reference.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class DownloadImagePlayClickListener
	implements View.OnClickListener
{

	final ACT_UCDownloadImage activity;

	DownloadImagePlayClickListener(ACT_UCDownloadImage activity)
	{ 
		super();
		this.activity = activity;
	}
	
	/**
	 * Every click is handed to the activity's openVideo().
	 */
	@Override
	public final void onClick(View view)
	{
		activity.openVideo();
	}
}
