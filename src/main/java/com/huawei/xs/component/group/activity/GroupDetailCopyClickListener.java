package com.huawei.xs.component.group.activity;

import android.view.View;

final class GroupDetailCopyClickListener implements View.OnClickListener
{
	final ACT_UCGroupDetail groupDetail;

	GroupDetailCopyClickListener(ACT_UCGroupDetail activity)
	{
		groupDetail = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// The selection dialog closes before the details are copied.
		groupDetail.selectDialog.dismissDialog();

		String name = groupDetail.nameText.getText().toString();
		String info = groupDetail.infoText.getText().toString();

		// Name and info are copied as one CRLF-joined string. For example, "Team" and "Notes" give
		// "Team\r\nNotes".
		String groupInfo = name + "\r\n" + info;

		groupDetail.copyToClipboard(groupInfo);
	}
}
