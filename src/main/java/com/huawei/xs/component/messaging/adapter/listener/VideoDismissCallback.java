/*
 * Closes the VideoMessageLongClickListener's dialog; its resend and delete listeners run this
 * after acting.
 */
package com.huawei.xs.component.messaging.adapter.listener;

final class VideoDismissCallback implements ActionCallback {
    VideoDismissCallback(VideoMessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.dialog.dismissDialog();
    }

    final VideoMessageLongClickListener owner;
}
