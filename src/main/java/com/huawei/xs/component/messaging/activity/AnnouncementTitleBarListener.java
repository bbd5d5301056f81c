package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

/**
 * 公告页面标题栏
 */
final class AnnouncementTitleBarListener
	implements TitleBarListener
{
	final ACT_UCEnterpriseAnnouncement activity;

	AnnouncementTitleBarListener(ACT_UCEnterpriseAnnouncement activity)
	{ 
		super();
		this.activity = activity;
	}

	@Override
	public final void onLeftClick(View view)
	{
	}

	/**
	 * The right button asks to clear the announcements; the left button does nothing.
	 */
	@Override
	public final void onRightClick(View view)
	{
		ACT_UCEnterpriseAnnouncement.showClearDialog(activity);
	}

	/**
	 * Back closes the announcement page.
	 */
	@Override
	public final void onBackClick()
	{
		activity.finish();
	}

}
