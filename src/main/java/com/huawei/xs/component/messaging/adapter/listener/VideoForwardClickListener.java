/*
 * Starts a video forward. It stores the tapped message as the owner's selectedMessage and
 * registers the owner's result callback with the ACT_Base host. It then opens the single-contact
 * picker with the request code that the registration returns. The picked contact arrives through
 * VideoActivityResultListener.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.app.Activity;
import android.view.View;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.messaging.adapter.MessageItem;

final class VideoForwardClickListener implements View.OnClickListener {
    VideoForwardClickListener(VideoMessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MessageItem messageItem = (MessageItem) view.getTag();
        BaseMessage message = messageItem.message;
        if (message == null) {
            this.owner.dialog.dismissDialog();
            return;
        }
        this.owner.selectedMessage = message;
        // Only status 4, status 0 or a sent message opens the picker. Other messages just close
        // the dialog, though selectedMessage is still overwritten. The registration key is this
        // listener's hashCode, the same on every click.
        if ((4 == this.owner.selectedMessage.getStatus())
                || (this.owner.selectedMessage.getStatus() == 0)
                || this.owner.selectedMessage.isSender()) {
            int contactListLabel = ((ACT_Base) this.owner.context).registerResultCallback(Integer
                    .toString(hashCode()), this.owner.activityResultListener);
            ContactLauncher.selectSingleUcContact((Activity) this.owner.context,
                    contactListLabel);
        }
        this.owner.dialog.dismissDialog();
    }

    final VideoMessageLongClickListener owner;
}
