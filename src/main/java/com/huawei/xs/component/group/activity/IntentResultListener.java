/*
 * Forwards each intent it receives to ACT_UCGroupMemberList.onHeadClickEvent, together with the
 * member list activity it was built for.
 */
package com.huawei.xs.component.group.activity;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentListener;

final class IntentResultListener implements IntentListener {
    final ACT_UCGroupMemberList activity;

    IntentResultListener(ACT_UCGroupMemberList memberList) {
        activity = memberList;
    }

    @Override
    public final void onIntentReceived(Intent intent) {
        ACT_UCGroupMemberList.onHeadClickEvent(activity, intent);
    }
}
