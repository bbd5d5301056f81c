/*
 * Closes the dialog of the owning VCardLongClickListener, which passes it to its resend, delete
 * and forward listeners.
 */
package com.huawei.xs.component.messaging.adapter.listener;

final class VCardDialogDismissCallback implements ActionCallback {

    final VCardLongClickListener owner;

    VCardDialogDismissCallback(VCardLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        this.owner.dialog.dismissDialog();
    }

}
