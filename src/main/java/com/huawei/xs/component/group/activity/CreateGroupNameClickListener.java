/*
 * Click handler on the create-group screen that shows the group name edit box and moves focus into
 * it so typing can start.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

final class CreateGroupNameClickListener implements View.OnClickListener
{

	final ACT_UCCreateGroup createGroupActivity;

	CreateGroupNameClickListener(ACT_UCCreateGroup activity)
	{
		createGroupActivity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		createGroupActivity.groupNameEdit.setVisibility(View.VISIBLE);
		createGroupActivity.groupNameEdit.requestFocus();
	}
}
