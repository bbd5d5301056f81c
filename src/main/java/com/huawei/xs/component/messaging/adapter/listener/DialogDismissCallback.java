/*
 * Closes the dialog of the MessageLongClickListener that owns it; that owner hands it to its
 * resend, copy, delete and forward listeners.
 */
package com.huawei.xs.component.messaging.adapter.listener;

/**
 * 对话框的取消回调
 */
final class DialogDismissCallback implements ActionCallback {

    final MessageLongClickListener owner;

    DialogDismissCallback(MessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        this.owner.dialog.dismissDialog();
    }

}
