package com.huawei.xs.component.group.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;

/**
 * Updates the summary's remaining-count text and its layout on each edit, measured against an
 * 85-character limit. The before and after callbacks do nothing.
 */
final class CreateGroupSummaryTextWatcher implements TextWatcher
{
	final ACT_UCCreateGroup createGroupActivity;

	CreateGroupSummaryTextWatcher(ACT_UCCreateGroup activity)
	{
		createGroupActivity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// For 80 characters, remaining is 5, and the text shows the str_base_show_left format
		// filled with 5. For 90 characters, remaining is -5 and the text hides.
		int remaining = 85 - s.length();
		if (remaining >= 0 && remaining <= 10)
		{
			createGroupActivity.summaryRemainderText.setVisibility(View.VISIBLE);

			String showString = String.format(createGroupActivity.getResources().getString(
					ComponentResourceIds.str_base_show_left), remaining);

			createGroupActivity.summaryRemainderText.setText(showString);
		}
		else
		{
			createGroupActivity.summaryRemainderText.setVisibility(View.GONE);
		}
		// The layout is shown for any non-empty text and hidden for empty text, regardless of the
		// remainder branch.
		if (s.length() == 0)
		{
			createGroupActivity.summaryLayout.setVisibility(View.GONE);
		}
		else
		{
			createGroupActivity.summaryLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		// Do nothing
	}

	@Override
	public final void afterTextChanged(Editable s)
	{

	}
}
