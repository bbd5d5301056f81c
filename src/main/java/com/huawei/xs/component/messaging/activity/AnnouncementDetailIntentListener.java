/*
 * Turns an announcement detail event into a launch of the detail screen, copying the title,
 * content and serialized message extras into a new intent under the same keys.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.adapter.ActionHandler;

final class AnnouncementDetailIntentListener
	implements ActionHandler
{

	final ACT_UCEnterpriseAnnouncement activity;

	AnnouncementDetailIntentListener(ACT_UCEnterpriseAnnouncement activity)
	{ 
		super();
		this.activity = activity;
	}

	@Override
	public final void onAction(Context context, Intent intent)
	{
		// Other actions are ignored, and a missing extra is passed on as a null value under its
		// key.
		if ("EVENT_ENTERPRISE_ANNOUNCEMENT_DETAIL".equals(intent.getAction()))
		{
			String title = intent.getStringExtra("com.huawei.xs.component.messaging.activity.EXTRAS_ANNOUNCEMENT_TITLE");
			String content = intent.getStringExtra("com.huawei.xs.component.messaging.activity.EXTRAS_ANNOUNCEMENT_CONTENT");
			BaseMessage text = (BaseMessage) intent.getSerializableExtra("com.huawei.xs.component.messaging.activity.EXTRAS_ANNOUNCEMENT_MESSAGE");
			Intent i = new Intent();
			i.putExtra("com.huawei.xs.component.messaging.activity.EXTRAS_ANNOUNCEMENT_TITLE", title);
			i.putExtra("com.huawei.xs.component.messaging.activity.EXTRAS_ANNOUNCEMENT_CONTENT", content);
			i.putExtra("com.huawei.xs.component.messaging.activity.EXTRAS_ANNOUNCEMENT_MESSAGE", text);
			// The explicit class target uses the caller's context, so the detail screen is started
			// directly and needs no intent filter for this action.
			i.setClass(context, ACT_UCEnterpriseAnnouncementDetail.class);
			context.startActivity(i);
		}
	}

}
