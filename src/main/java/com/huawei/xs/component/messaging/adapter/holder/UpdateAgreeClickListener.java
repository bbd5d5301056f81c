/*
 * Handles a tap on an update notice's button: the button is disabled, then EVENT_AGREE_UPDATE goes
 * to the holder's action handler with the info's email field as Url and buildDescription() as
 * NewVersionDesc.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Intent;
import android.view.View;

final class UpdateAgreeClickListener implements android.view.View.OnClickListener {

    final UpdateNoticeHolder owner;

    UpdateAgreeClickListener(UpdateNoticeHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        v.setEnabled(false);
        Intent intent = new Intent("EVENT_AGREE_UPDATE");
        intent.putExtra("Url", owner.info.getEmail());
        intent.putExtra("NewVersionDesc", owner.buildDescription());
        owner.adapter.onAction(owner.context, intent);
    }
}
