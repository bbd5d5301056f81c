package com.huawei.xs.component.messaging.adapter.listener;

import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.message.VCardMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.widget.contacts.util.XSContactUtil;

final class VCardAddContactClickListener implements OnClickListener {

    final VCardLongClickListener owner;

    VCardAddContactClickListener(VCardLongClickListener owner) {
        this.owner = owner;
    }

    /**
     * Closes the dialog before the contact screen starts. The tag's message must be a
     * VCardMessage, or the cast throws.
     */
    @Override
    public void onClick(View v) {
        this.owner.dialog.dismissDialog();
        MessageItem holder = (MessageItem) v.getTag();
        VCardMessage vcardMessage = (VCardMessage) holder.message;
        XSContactUtil.startInsertFromContact(this.owner.context,
                vcardMessage);
    }
}
