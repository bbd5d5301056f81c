/*
 * Sets isMsgNoticeMode to true, then triggers a click on the message setting item's switch window.
 * Because performClick runs synchronously, the flag is already set while that click is handled.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

// 将点击转发给消息提醒开关
final class GroupSwitchProxyClickListener implements View.OnClickListener
{
	final ACT_UCGroupDetail groupDetail;

	GroupSwitchProxyClickListener(ACT_UCGroupDetail activity)
	{
		groupDetail = activity;
	}

	@Override
	public final void onClick(View view)
	{
		groupDetail.isMsgNoticeMode = true;
		groupDetail.msgSettingItem.getSwitchWindow().performClick();
	}
}
