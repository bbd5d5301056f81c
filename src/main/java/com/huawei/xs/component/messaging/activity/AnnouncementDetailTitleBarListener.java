/*
 * Title-bar listener bound to one ACT_UCEnterpriseAnnouncementDetail, whose only effect is
 * finishing that activity.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class AnnouncementDetailTitleBarListener
	implements TitleBarListener
{

	final ACT_UCEnterpriseAnnouncementDetail detail;

	AnnouncementDetailTitleBarListener(ACT_UCEnterpriseAnnouncementDetail detail)
	{ 
		super();
		this.detail = detail;
	}

	/**
	 * Empty body, so a left click has no effect.
	 */
	@Override
	public final void onLeftClick(View view)
	{
	}

	/**
	 * Empty body, so right clicks are ignored.
	 */
	@Override
	public final void onRightClick(View view)
	{
	}

	/**
	 * Only back acts, closing the detail page; left and right do nothing.
	 */
	@Override
	public final void onBackClick()
	{
		detail.finish();
	}

}
