package com.huawei.xs.component.group.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;

/**
 * Keeps the announcement's remaining-count text and its layout in step with every edit, against an
 * 85-character limit. Only onTextChanged does any work.
 */
final class CreateGroupNoticeTextWatcher implements TextWatcher
{
	final ACT_UCCreateGroup createGroupActivity;

	CreateGroupNoticeTextWatcher(ACT_UCCreateGroup activity)
	{
		createGroupActivity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// For 78 characters, remaining is 7, and the text shows the str_base_show_left format
		// filled with 7. For 70 characters, remaining is 15 and the text hides.
		int remaining = 85 - s.length();
		if (remaining >= 0 && remaining <= 10)
		{
			createGroupActivity.announceRemainderText.setVisibility(View.VISIBLE);

			String showString = String.format(createGroupActivity.getResources().getString(
					ComponentResourceIds.str_base_show_left), remaining);

			createGroupActivity.announceRemainderText.setText(showString);
		}
		else
		{
			createGroupActivity.announceRemainderText.setVisibility(View.GONE);
		}
		// Layout visibility depends only on whether the text is empty, independent of the
		// remainder branch above.
		if (s.length() == 0)
		{
			createGroupActivity.announceLayout.setVisibility(View.GONE);
		}
		else
		{
			createGroupActivity.announceLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public final void afterTextChanged(Editable s)
	{

	}
}
