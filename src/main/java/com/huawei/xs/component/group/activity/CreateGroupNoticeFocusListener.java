/*
 * Toggles the announcement field between editing and display on focus changes, in the same way as
 * the name field but with an 85-character limit. On losing focus, a non-empty announcement becomes
 * read-only text with its flag, while an empty one keeps the edit box and hides the layout. On
 * gaining focus, the display is hidden and the remainder text shows only near the limit.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

final class CreateGroupNoticeFocusListener implements View.OnFocusChangeListener
{
	final ACT_UCCreateGroup createGroupActivity;

	CreateGroupNoticeFocusListener(ACT_UCCreateGroup activity)
	{
		createGroupActivity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus)
	{
		if (!hasFocus)
		{
			if (createGroupActivity.groupAnnounceEdit.getText().toString() == null
					|| createGroupActivity.groupAnnounceEdit.getText().toString().length() == 0)
			{
				createGroupActivity.groupAnnounceEdit.setVisibility(View.VISIBLE);
				createGroupActivity.announceLayout.setVisibility(View.GONE);
			}
			else
			{
				createGroupActivity.groupAnnounceEdit.setVisibility(View.GONE);
				createGroupActivity.announceContentText.setVisibility(View.VISIBLE);
				createGroupActivity.announceLayout.setVisibility(View.VISIBLE);
				createGroupActivity.announceRemainderText.setVisibility(View.GONE);
				createGroupActivity.announceFlagText.setVisibility(View.VISIBLE);
				createGroupActivity.announceContentText.setText(createGroupActivity.groupAnnounceEdit
						.getText().toString());
			}
		}
		else
		{
			createGroupActivity.announceContentText.setVisibility(View.GONE);
			createGroupActivity.announceFlagText.setVisibility(View.GONE);
			// Example: 80 characters leave 5, which is within 0 to 10, so the layout and remainder
			// show. 50 characters leave 35, so the remainder hides and the layout is left as it
			// was.
			int remain = 85
					- createGroupActivity.groupAnnounceEdit.getText().length();
			if (createGroupActivity.groupAnnounceEdit.getText().length() == 0)
			{
				createGroupActivity.announceLayout.setVisibility(View.GONE);
			}
			else
			{
				if (remain >= 0 && remain <= 10)
				{
					createGroupActivity.announceLayout.setVisibility(View.VISIBLE);
					createGroupActivity.announceRemainderText.setVisibility(View.VISIBLE);
				}
				else
				{
					createGroupActivity.announceRemainderText.setVisibility(View.GONE);
				}
			}
		}
	}
}
