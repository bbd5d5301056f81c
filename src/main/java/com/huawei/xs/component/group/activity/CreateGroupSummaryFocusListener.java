package com.huawei.xs.component.group.activity;

import android.view.View;

/**
 * Toggles the group summary field between editing and display on focus changes, with an
 * 85-character limit. On losing focus, a non-empty summary is shown as read-only text with its
 * flag and the edit box hidden. An empty summary keeps the edit box visible and hides the summary
 * layout. On gaining focus, the display text and flag hide, and the remainder text shows only when
 * 0 to 10 characters remain.
 */
final class CreateGroupSummaryFocusListener implements View.OnFocusChangeListener
{
	final ACT_UCCreateGroup createGroupActivity;

	CreateGroupSummaryFocusListener(ACT_UCCreateGroup activity)
	{
		createGroupActivity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus)
	{
		if (!hasFocus)
		{
			if (createGroupActivity.groupSummaryEdit.getText().toString() == null
					|| createGroupActivity.groupSummaryEdit.getText().toString().length() == 0)
			{
				createGroupActivity.groupSummaryEdit.setVisibility(View.VISIBLE);
				createGroupActivity.summaryLayout.setVisibility(View.GONE);
			}
			else
			{
				createGroupActivity.groupSummaryEdit.setVisibility(View.GONE);
				createGroupActivity.summaryContentText.setVisibility(View.VISIBLE);
				createGroupActivity.summaryLayout.setVisibility(View.VISIBLE);
				createGroupActivity.summaryRemainderText.setVisibility(View.GONE);
				createGroupActivity.summaryFlagText.setVisibility(View.VISIBLE);
				createGroupActivity.summaryContentText.setText(createGroupActivity.groupSummaryEdit
						.getText().toString());
			}
		}
		else
		{
			createGroupActivity.summaryContentText.setVisibility(View.GONE);
			createGroupActivity.summaryFlagText.setVisibility(View.GONE);
			int remain = 85
					- createGroupActivity.groupSummaryEdit.getText().length();
			// An empty box hides the layout whatever the remainder is.
			if (createGroupActivity.groupSummaryEdit.getText().length() == 0)
			{
				createGroupActivity.summaryLayout.setVisibility(View.GONE);
			}
			else
			{
				// Example: 84 characters leave 1, so the layout and remainder show. 40 characters
				// leave 45, so only the remainder hides and the layout keeps its current
				// visibility.
				if (remain >= 0 && remain <= 10)
				{
					createGroupActivity.summaryLayout.setVisibility(View.VISIBLE);
					createGroupActivity.summaryRemainderText.setVisibility(View.VISIBLE);
				}
				else
				{
					createGroupActivity.summaryRemainderText.setVisibility(View.GONE);
				}
			}
		}
	}
}
