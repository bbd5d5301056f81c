/*
 * Title bar callbacks for the group detail screen. Only back does anything, finishing the
 * activity; left and right clicks are ignored.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class GroupDetailTitleBarListener implements TitleBarListener
{
	final ACT_UCGroupDetail groupDetail;

	GroupDetailTitleBarListener(ACT_UCGroupDetail activity)
	{
		groupDetail = activity;
	}

	@Override
	public final void onLeftClick(View view)
	{
	}

	@Override
	public final void onRightClick(View view)
	{
	}

	@Override
	public final void onBackClick()
	{
		groupDetail.finish();
	}
}
