/*
 * Handles the contact picker's result for the group detail screen. It reads the chosen accounts,
 * shows a wait dialog and re-queries the group info. It then sends one group.AddMember request per
 * account through the detail screen's action manager. Each request gets its own
 * AddMemberResultListener, which reports back through the same detail screen.
 */
package com.huawei.xs.component.group.activity;

import android.app.Activity;
import android.content.Intent;

import com.huawei.remote.model.ValueBuffer;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.group.util.GroupUtil;
import com.huawei.xs.widget.base.frame.ActivityHandler;

import java.util.ArrayList;

/** 选人界面返回后的处理，邀请所选成员入群 */
final class AddMemberActivityHandler implements ActivityHandler
{
	final ACT_UCGroupDetail groupDetail;

	AddMemberActivityHandler(ACT_UCGroupDetail activity)
	{
		groupDetail = activity;
	}

	@Override
	public final void handle(Activity activity, Intent data)
	{
		ArrayList<String> accounts = data
				.getStringArrayListExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_ACCOUNTS");

		// A null or empty selection ends here, before any dialog appears or any request is sent.
		if (accounts == null || accounts.isEmpty())
		{
			return;
		}

		groupDetail.waitDialog = new XSWWaitDialog(groupDetail.activity);
		groupDetail.waitDialog.setMessage(ComponentResourceIds.str_group_action_sending_002_011);
		groupDetail.waitDialog.show();
		// Every request below is built from the group object queried here. That object is also
		// stored on the detail screen.
		groupDetail.group = PubGroupApi.queryGroupInfo(groupDetail.groupId);
		for (String user : accounts)
		{
			// The arguments are added in order: group object, account, then a fixed string.
			ValueBuffer argument = new ValueBuffer();
			argument.addObject(groupDetail.group);
			argument.addString(user);
			argument.addString("0fxx1grr2");
			// With three accounts, three requests go out, each with its own listener. Each
			// listener calls dismissWaitDialog on the shared detail screen when its result
			// arrives.
			groupDetail.actionManager.invoke("group.AddMember", argument,
					new AddMemberResultListener(this));
		}
		// This runs right after the requests are issued, without waiting for any of their results.
		GroupUtil.finishWithAccounts(activity, accounts);
	}
}
