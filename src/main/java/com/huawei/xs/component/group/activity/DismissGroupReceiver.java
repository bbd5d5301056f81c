/*
 * Reacts to a group-dismissed broadcast. It clears the stored notice entry, closes the wait
 * dialog, marks the screen's result and refreshes the group detail.
 */
package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.util.PrefsCache;

final class DismissGroupReceiver extends BroadcastReceiver {
    final ACT_UCGroupDetail detail;

    DismissGroupReceiver(ACT_UCGroupDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The group id is only logged and is not compared with the group shown.
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        LogHelper.logDebug(this.detail.TAG, "dimissGroup()*****************groupId = " + groupId);
        PrefsCache.getPrefs(this.detail.activity, "msg_notice").remove(this.detail.noticeKey);
        this.detail.dismissWaitDialog();
        Intent backIntent = new Intent();
        backIntent.putExtra("action", "quit group chat");
        // -1 is Activity.RESULT_OK. The "quit group chat" action extra tells the calling screen
        // what happened when this one closes.
        this.detail.activity.setResult(-1, backIntent);
        this.detail.refreshGroupDetail();
    }
}
