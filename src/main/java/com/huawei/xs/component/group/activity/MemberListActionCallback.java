/*
 * Handles the member list title bar. The right action opens multi-contact selection for inviting
 * members, and back closes the screen.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.widget.TitleBarListener;
import com.huawei.xs.component.group.util.GroupUtil;

final class MemberListActionCallback implements TitleBarListener {
    final ACT_UCGroupMemberList memberList;

    MemberListActionCallback(ACT_UCGroupMemberList memberList) {
        this.memberList = memberList;
    }

    /**
     * The left action does nothing.
     */
    @Override
    public final void onLeftClick(View v) {
    }

    @Override
    public final void onRightClick(View v) {
        // Without network the click only logs, and the selection screen is not opened.
        if (!ToastHelper.checkNetwork(this.memberList.activity)) {
            LogHelper.logDebug(this.memberList.TAG, "The net work is unavailable!");
            return;
        }
        // The value returned here is not used.
        PubGroupHelper.getActiveMembers(this.memberList.groupInfo);
        // The handler is registered against the selection activity class before that activity is
        // launched.
        this.memberList.pageFrame.register(ActivityNavigator.loadActivityClass("com.huawei.xs.component.contact.activity.ACT_UCSelectMultiUCContacts"), this.memberList.contactSelectHandler);
        // The current members' display names and the number 10 are passed to the contact picker.
        ContactLauncher.selectAccountsForGroup(this.memberList, PubGroupHelper.getMemberDisplayNames(this.memberList.members), 10);
    }

    @Override
    public final void onBackClick() {
        this.memberList.finish();
    }
}
