/*
 * Opens the group member list from the detail screen. It passes the admin flag, the tempText value
 * as groupAccount, and the group id as intent extras.
 */
package com.huawei.xs.component.group.activity;

import android.content.Intent;
import android.view.View;

final class GroupMemberListClickListener implements View.OnClickListener
{
	final ACT_UCGroupDetail groupDetail;

	GroupMemberListClickListener(ACT_UCGroupDetail activity)
	{
		groupDetail = activity;
	}

	@Override
	public final void onClick(View view)
	{
		Intent groupMemberListIntent = new Intent(groupDetail.activity, ACT_UCGroupMemberList.class);

		groupMemberListIntent.putExtra("isAdmin", groupDetail.isAdmin);
		groupMemberListIntent.putExtra("groupAccount", groupDetail.tempText);
		groupMemberListIntent.putExtra("groupId", groupDetail.groupId);
		groupDetail.activity.startActivity(groupMemberListIntent);
	}
}
