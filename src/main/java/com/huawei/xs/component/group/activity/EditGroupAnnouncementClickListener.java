/*
 * Opens ACT_UCModifyGroupInfo to edit the group announcement. It passes the current bulletin, a
 * title and an 85-character limit as intent extras. Before starting the activity, it registers the
 * detail screen's groupInfoResultHandler for that activity class with the frame manager.
 */
package com.huawei.xs.component.group.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;

final class EditGroupAnnouncementClickListener implements View.OnClickListener
{
	final ACT_UCGroupDetail groupDetail;

	EditGroupAnnouncementClickListener(ACT_UCGroupDetail activity)
	{
		groupDetail = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// 跳转至群公告编辑页面
		Intent summaryIntent = new Intent(groupDetail, ACT_UCModifyGroupInfo.class);

		// Set false here and true in the summary editor. Both use ACT_UCModifyGroupInfo, the 85
		// limit and groupInfoResultHandler.
		groupDetail.isLoaded = false;

		String announcement = groupDetail.group.getBulletin();

		// A bulletin of exactly one space is sent as empty text. A null bulletin is passed through
		// unchanged.
		if (announcement != null && announcement.equals(" ")) announcement = "";

		summaryIntent.putExtra("group_edit_flag", true);
		summaryIntent.putExtra("text", announcement);
		summaryIntent.putExtra("title", groupDetail.getResources().getString(
				ComponentResourceIds.str_group_page_title_edit_group_announcement_001_007));

		// 设置群公告的字数限制
		summaryIntent.putExtra("max_limit", 85);

		// This is registered before startActivity, so the handler is in place when the editor
		// returns.
		groupDetail.frameManager.register(ACT_UCModifyGroupInfo.class, groupDetail.groupInfoResultHandler);

		groupDetail.startActivity(summaryIntent);
	}
}
