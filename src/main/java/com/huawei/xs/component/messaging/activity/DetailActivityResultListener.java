/*
 * Handles the contact selection result on the announcement detail screen: only RESULT_OK forwards
 * the announcement, through the screen's message listener, to the chosen contact; any other result
 * is ignored.
 */
package com.huawei.xs.component.messaging.activity;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.component.messaging.adapter.listener.ContactResultHandler;
import com.huawei.xs.widget.base.frame.ResultCallback;

/**
 * 
 * 选择联系人结果回调
 */
final class DetailActivityResultListener
	implements ResultCallback
{

	final ACT_UCEnterpriseAnnouncementDetail detail;

	DetailActivityResultListener(ACT_UCEnterpriseAnnouncementDetail detail)
	{ 
		super();
		this.detail = detail;
	}

	@Override
	public final void onResult(int resultCode, Intent data)
	{
		if(Activity.RESULT_OK == resultCode)
		{
		    Activity activity = detail.activity;

		    ContactResultHandler.forwardToSelectedContact(data, detail.announcement, detail.messageListener);
		}
	}

}
