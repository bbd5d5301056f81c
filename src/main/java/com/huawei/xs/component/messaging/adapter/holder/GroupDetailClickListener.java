/*
 * Handles a row tap on a group notice that is not awaiting agreement. It sends EVENT_GROUP_DETAIL,
 * with the message id as GROUP_ID, to the holder's action handler; the avatar listener sends the
 * same event.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.base.itf.messaging.NotificationInfo;

final class GroupDetailClickListener implements android.view.View.OnClickListener {

    final GroupNoticeHolder owner;

    GroupDetailClickListener(GroupNoticeHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent("EVENT_GROUP_DETAIL");
        // Nothing is sent unless the title equals TYPE_GROUP.
        if (NotificationInfo.TYPE_GROUP.equals(owner.info.getTitle())) {
            intent.putExtra("GROUP_ID", owner.info.getMessageId());
            owner.adapter.onAction(owner.context, intent);
        }
    }
}
