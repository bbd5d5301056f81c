/*
 * Starts group creation on ACT_UCCreateGroup from the intent this handler receives. It refuses to
 * run while that activity's wait dialog is showing. Otherwise it packs the name, summary,
 * announcement, verify mode and member list into one ValueBuffer and invokes the group.CreateGroup
 * task, whose reply goes to a CreateGroupRequestCallback built on this handler.
 */
package com.huawei.xs.component.group.activity;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.xs.widget.base.frame.ActivityHandler;

/**
 * 设置群加入验证模式回调
 *
 */
final class CreateGroupVerifyCallback implements ActivityHandler
{
    /**
     *外部activity对象
     */
    final ACT_UCCreateGroup activity;

    CreateGroupVerifyCallback(ACT_UCCreateGroup act)
    {
        activity = act;
    }

    @Override
    public void handle(Activity context, Intent intent)
    {
        // A visible wait dialog means a create request is still pending, so a repeated tap returns
        // here and no duplicate request is sent.
        if ((null != activity.waitDialog) && activity.waitDialog.isShowing())
        {
            LogHelper.logDebug(activity.TAG, "identityVerifyClickResult group is creating.");
            return;
        }
        activity.hostActivity = context;
        activity.updateWaitDialog(0);
        String groupName = intent.getStringExtra(".component.contact.activity.EXTRA_PARAM_GROUP_NAME");
        String groupSummary = intent.getStringExtra(".component.contact.activity.EXTRA_PARAM_GROUP_SUMMARY");
        String groupAnnouncement = intent.getStringExtra(".component.contact.activity.EXTRA_PARAM_GROUP_ANNOUNCEMENT");
        // A missing groupVerifyMode extra yields -1, which is passed on unchanged.
        int groupVerifyMode = intent.getIntExtra("groupVerifyMode", -1);
        // Values are added by position (three strings, the int mode, then the member list), so
        // reordering these calls changes what each position holds for group.CreateGroup.
        ValueBuffer param = new ValueBuffer();
        param.addString(groupName);
        param.addString(groupSummary);
        param.addString(groupAnnouncement);
        param.addInt(groupVerifyMode);
        param.addObject(activity.memberList);
        activity.createGroupTask.invoke("group.CreateGroup", param, new CreateGroupRequestCallback(this));
    }
}
