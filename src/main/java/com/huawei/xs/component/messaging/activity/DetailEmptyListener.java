/*
 * Action callback for the announcement detail screen whose execute does nothing when invoked.
 */
package com.huawei.xs.component.messaging.activity;

import com.huawei.xs.component.messaging.adapter.listener.ActionCallback;

final class DetailEmptyListener
	implements ActionCallback
{

	final ACT_UCEnterpriseAnnouncementDetail detail;

	DetailEmptyListener(ACT_UCEnterpriseAnnouncementDetail detail)
	{ 
		super();
		this.detail = detail;
	}

	@Override
	public final void execute()
	{
	}

}
