/*
 * Handles a tap on a group notice's agree button: the button is disabled, then an EVENT_AGREE
 * intent with the holder's current message goes to the holder's action handler.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Intent;
import android.view.View;

final class AgreeClickListener implements android.view.View.OnClickListener {

    final GroupNoticeHolder owner;

    AgreeClickListener(GroupNoticeHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        v.setEnabled(false);
        Intent intent = new Intent("EVENT_AGREE");
        intent.putExtra("Message", owner.message);
        owner.adapter.onAction(owner.context, intent);
    }
}
