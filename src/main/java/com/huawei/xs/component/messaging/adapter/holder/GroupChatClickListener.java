/*
 * Handles a row tap on a group notice that is awaiting agreement by sending EVENT_ONCLICK, with
 * the holder's current message, to the holder's action handler.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.base.itf.messaging.NotificationInfo;

final class GroupChatClickListener implements android.view.View.OnClickListener {

    final GroupNoticeHolder owner;

    GroupChatClickListener(GroupNoticeHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Taps on notices whose title is not TYPE_GROUP do nothing.
        if (NotificationInfo.TYPE_GROUP.equals(owner.info.getTitle())) {
            Intent intent = new Intent("EVENT_ONCLICK");
            intent.putExtra("Message", owner.message);
            owner.adapter.onAction(owner.context, intent);
        }
    }
}
