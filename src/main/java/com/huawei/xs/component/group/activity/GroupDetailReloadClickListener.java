/*
 * Click handler that, when a network is available, clears message-notice mode and opens the group
 * setting dialog. Without a network it only writes a debug log.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.ToastHelper;

final class GroupDetailReloadClickListener implements View.OnClickListener
{
	final ACT_UCGroupDetail groupDetail;

	GroupDetailReloadClickListener(ACT_UCGroupDetail activity)
	{
		groupDetail = activity;
	}

	@Override
	public final void onClick(View view)
	{
		if (!ToastHelper.checkNetwork(groupDetail.activity))
		{
			LogHelper.logDebug(groupDetail.TAG, "The net work is unavailable!");
		}
		else
		{
			// Cleared here, while the switch proxy sets it to true. In both cases the flag is set
			// before the follow-up action runs.
			groupDetail.isMsgNoticeMode = false;

			groupDetail.showGroupSettingDialog();
		}
	}
}
