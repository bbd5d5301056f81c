/*
 * Starts the invite flow from the group detail screen. It first checks for a network and for
 * loaded member data, then routes the contact picker's result to addMemberHandler. It then
 * re-queries the group info and opens the picker with the URIs of the group's active members.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.view.View;

import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.rcs.log.LogHelper;

import java.util.ArrayList;

final class InviteMemberClickListener implements View.OnClickListener
{
	final ACT_UCGroupDetail groupDetail;

	InviteMemberClickListener(ACT_UCGroupDetail activity)
	{
		groupDetail = activity;
	}

	@Override
	public final void onClick(View view)
	{
		if (!ToastHelper.checkNetwork(groupDetail.activity))
		{
			LogHelper.logDebug(groupDetail.TAG, "The net work is unavailable!");
			return;
		}
		// Null members stop the flow before any registration, query or launch.
		if (groupDetail.members == null)
		{
			return;
		}
		// The contact picker class is looked up by name and its result routed to addMemberHandler,
		// before launch.
		groupDetail.frameManager.register(
				ActivityNavigator.loadActivityClass("com.huawei.xs.component.contact.activity.ACT_UCSelectMultiUCContacts"),
				groupDetail.addMemberHandler);

		// The queried group is stored on the detail screen before the active members are derived
		// from it.
		groupDetail.group = PubGroupApi.queryGroupInfo(groupDetail.groupId);
		// Active members are converted to contact info and then to member URIs, and the picker
		// receives those URIs.
		ArrayList activeMembers = (ArrayList) PubGroupHelper.getActiveMembers(groupDetail.group);

		ContactLauncher.selectAccountsForGroup(groupDetail,
				PubGroupHelper.getMemberUris(PubGroupHelper.toContactInfoList(activeMembers)), 10);
	}
}
