/*
 * When handled, opens the contact picker from the given activity, and the pick is delivered to the
 * member list activity's memberActionCallback. The intent is not read.
 */
package com.huawei.xs.component.group.activity;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.component.base.itf.contact.ContactServiceDelegate;
import com.huawei.xs.widget.base.frame.ActivityHandler;

final class OwnerPickCallback implements ActivityHandler {
    final ACT_UCGroupMemberList activity;

    OwnerPickCallback(ACT_UCGroupMemberList memberList)
    {
        activity = memberList;
    }

    @Override
    public final void handle(Activity detailActivity, Intent intent)
    {
        ContactServiceDelegate.getInstance().pickContact(detailActivity, activity.memberActionCallback);
    }
}
