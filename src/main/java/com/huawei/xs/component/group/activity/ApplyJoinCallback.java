/*
 * Turns a returned join-request result into a chat message to the group admin, then refreshes the
 * group detail screen. handle reads four string extras from the Intent and sends one text to the
 * conversation keyed by the "groupAdmin" extra. Example: groupId "g1", groupName "Team" and text
 * "hi" send "ApplyJoinGroup:g1:Team:hi".
 */
package com.huawei.xs.component.group.activity;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.message.ConversationInfo;
import com.huawei.xs.widget.base.frame.ActivityHandler;

final class ApplyJoinCallback implements ActivityHandler {
    final ACT_UCGroupDetail detail;

    ApplyJoinCallback(ACT_UCGroupDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void handle(Activity activity, Intent intent) {
        String result = intent.getStringExtra("text");
        String id = intent.getStringExtra("groupId");
        String name = intent.getStringExtra("groupName");
        ConversationInfo.fromKey(intent.getStringExtra("groupAdmin")).sendText("ApplyJoinGroup:" + id + ":" + name + ":" + result);
        // The refresh runs after the message is sent, so the detail screen re-reads the group once
        // the request is out.
        this.detail.refreshGroupDetail();
    }
}
