/*
 * Opens ACT_UCModifyGroupInfo to edit the group summary. It sends the description, a title and an
 * 85-character limit, after registering groupInfoResultHandler for that activity class.
 */
package com.huawei.xs.component.group.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;

final class EditGroupSummaryClickListener implements View.OnClickListener
{
	final ACT_UCGroupDetail groupDetail;

	EditGroupSummaryClickListener(ACT_UCGroupDetail activity)
	{
		groupDetail = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// 跳转至群介绍编辑页面
		Intent summaryIntent = new Intent(groupDetail, ACT_UCModifyGroupInfo.class);

		// Set to true here. The announcement listener sets it to false before opening the same
		// activity.
		groupDetail.isLoaded = true;

		String summary = groupDetail.group.getDescription();

		// A description of exactly one space becomes empty text, and null passes through
		// unchanged.
		if (summary != null && summary.equals(" ")) summary = "";

		summaryIntent.putExtra("group_edit_flag", true);
		summaryIntent.putExtra("text", summary);
		summaryIntent.putExtra("title", groupDetail.getResources().getString(
				ComponentResourceIds.str_group_page_title_edit_group_summary_001_006));

		// 设置群介绍的字数限制
		summaryIntent.putExtra("max_limit", 85);

		groupDetail.frameManager.register(ACT_UCModifyGroupInfo.class, groupDetail.groupInfoResultHandler);

		groupDetail.startActivity(summaryIntent);
	}
}
