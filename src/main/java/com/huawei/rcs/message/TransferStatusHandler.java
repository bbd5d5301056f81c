/*
 * Unpacks transfer status messages whose obj is a Long record id. What 1 reports completion,
 * passing arg1 == 1 as a boolean flag. What 2 first tells every registered listener the record was
 * delivered, then either finishes a location transfer or broadcasts a file message status. Other
 * what codes are ignored.
 */
package com.huawei.rcs.message;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class TransferStatusHandler extends Handler {
    final FileTransferManager manager;

    TransferStatusHandler(FileTransferManager fileTransferManager) {
        this.manager = fileTransferManager;
    }

    @Override
    public final void handleMessage(Message msg) {
        long id;
        int status;
        switch (msg.what) {
        case 1:
            id = ((Long) msg.obj).longValue();
            this.manager.notifyTransferCompleted(id, true, (1 == msg.arg1), null, null);
            break;
        case 2:
            id = ((Long) msg.obj).longValue();
            status = msg.arg1;
            int reason = msg.arg2;

            for (MessageEventListener listener : (List<MessageEventListener>) FileTransferManager.listeners) {
                listener.onDelivered(id);

            }

            // An arg2 of 5 routes the record to notifyLocationTransferCompleted instead of a file
            // message broadcast.
            if (reason == 5) {
                this.manager.notifyLocationTransferCompleted(id, status);
            } else {
                MessageDao.getInstance();
                FileMessage message = MessageDao.getFileMessage(id);
                // arg1 status 1 broadcasts 4; any other value broadcasts 16.
                if (1 == status) {
                    this.manager.broadcastFileMessageStatusChanged(message, 4);
                } else {
                    this.manager.broadcastFileMessageStatusChanged(message, 16);
                }
            }
            break;
        default:
            break;
        }
    }
}
