/*
 * Switches the create-group name field between editing and display as the edit box gains or loses
 * focus. On losing focus, a non-empty name is copied into a read-only text with its flag shown and
 * the edit box hidden. An empty name instead keeps the edit box and hides the whole name layout.
 * On gaining focus, the display text and flag are hidden, and the remaining-count text appears
 * only when 0 to 10 of the 42 allowed characters remain.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

final class CreateGroupNameFocusListener implements View.OnFocusChangeListener
{

	final ACT_UCCreateGroup createGroupActivity;

	CreateGroupNameFocusListener(ACT_UCCreateGroup activity)
	{
		createGroupActivity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.view.View.OnFocusChangeListener#onFocusChange(android.view.View
	 * , boolean)
	 */
	@Override
	public final void onFocusChange(View v, boolean hasFocus)
	{
		if (!hasFocus)
		{
			if (createGroupActivity.groupNameEdit.getText().toString() == null
					|| createGroupActivity.groupNameEdit.getText().toString().length() == 0)
			{
				// 名称为空,则继续显示编辑框
				createGroupActivity.groupNameEdit.setVisibility(View.VISIBLE);
				createGroupActivity.nameLayout.setVisibility(View.GONE);
			}
			else
			{
				// 名称不为空,则显示名称布局
				createGroupActivity.groupNameEdit.setVisibility(View.GONE);
				createGroupActivity.nameContentText.setVisibility(View.VISIBLE);
				createGroupActivity.nameLayout.setVisibility(View.VISIBLE);

				// 显示编辑权限和剩余长度其中之一
				createGroupActivity.nameRemainderText.setVisibility(View.GONE);
				createGroupActivity.nameFlagText.setVisibility(View.VISIBLE);

				// 设置显示内容
				createGroupActivity.nameContentText.setText(createGroupActivity.groupNameEdit
						.getText().toString());
			}
		}
		else
		{
			// 置为不可见
			createGroupActivity.nameContentText.setVisibility(View.GONE);
			createGroupActivity.nameFlagText.setVisibility(View.GONE);

			// 群名称字数上限为42
			int editRemainderLength = 42
					- createGroupActivity.groupNameEdit.getText().length();
			// An empty box hides the layout whatever the remainder is.
			if (createGroupActivity.groupNameEdit.getText().length() == 0)
			{
				// 获取焦点时输入内容为空，不显示布局
				createGroupActivity.nameLayout.setVisibility(View.GONE);
			}
			else
			{
				// Example: a 35-character name leaves 7, so the layout and remainder show. A
				// 20-character name leaves 22, so only the remainder hides and the layout keeps
				// its prior visibility. Past 42 characters the value turns negative and the
				// remainder also hides.
				if (editRemainderLength >= 0 && editRemainderLength <= 10)
				{
					// 显示输入剩余字数
					createGroupActivity.nameLayout.setVisibility(View.VISIBLE);
					createGroupActivity.nameRemainderText.setVisibility(View.VISIBLE);
				}
				else
				{
					// 隐藏输入剩余字数
					createGroupActivity.nameRemainderText.setVisibility(View.GONE);
				}
			}
		}
	}
}
