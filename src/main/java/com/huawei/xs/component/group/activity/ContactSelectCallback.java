/*
 * Receives the contacts picked for an existing group and invites them. It shows the sending
 * dialog, starts InviteMembersTask on the shared thread pool and closes the picker with the chosen
 * accounts.
 */
package com.huawei.xs.component.group.activity;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.component.base.util.ThreadPoolUtil;
import com.huawei.xs.component.group.util.GroupUtil;
import com.huawei.xs.widget.base.frame.ActivityHandler;

import java.util.ArrayList;

final class ContactSelectCallback implements ActivityHandler
{
    final ACT_UCGroupMemberList activity;

    ContactSelectCallback(ACT_UCGroupMemberList memberList)
    {
        activity = memberList;
    }

    @Override
    public final void handle(Activity picker, Intent intent)
    {
        ArrayList<String> accounts = intent.getStringArrayListExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_ACCOUNTS");

        // An empty or missing selection does nothing: the picker stays open and the activity's
        // flags are untouched.
        if(accounts != null && !accounts.isEmpty())
        {
            activity.initialized = false;
            ACT_UCGroupMemberList.showSendingDialog(activity, 0);
            ThreadPoolUtil.getInstance().execute(new InviteMembersTask(activity, activity.groupId, accounts));
            GroupUtil.finishWithAccounts(picker, accounts);
        }
    }
}
