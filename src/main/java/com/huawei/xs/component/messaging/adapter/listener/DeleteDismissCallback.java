/*
 * Closes the owning FileItemLongClickListener's dialog; DeleteMessageClickListener runs it after
 * each delete.
 */
package com.huawei.xs.component.messaging.adapter.listener;

final class DeleteDismissCallback implements ActionCallback {
    DeleteDismissCallback(FileItemLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.dialog.dismissDialog();
    }

    final FileItemLongClickListener owner;
}
