package com.huawei.xs.component.group.activity;

import android.view.View;

/**
 * Click handler on the create-group screen that shows the group summary edit box and moves focus
 * into it so the summary can be typed.
 */
final class CreateGroupSummaryClickListener implements View.OnClickListener
{
	final ACT_UCCreateGroup createGroupActivity;

	CreateGroupSummaryClickListener(ACT_UCCreateGroup activity)
	{
		createGroupActivity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		createGroupActivity.groupSummaryEdit.setVisibility(View.VISIBLE);
		createGroupActivity.groupSummaryEdit.requestFocus();
	}
}
