/*
 * Completes a voice message transfer on its own thread. It adds the entry to the SMS store for
 * chat type 1 with direction 1 or 3. It then posts what 2, and what 1 with arg1 0, to the
 * manager's handler, both using the record id given to the constructor.
 */
package com.huawei.rcs.message;

import com.huawei.sci.SciLog;

final class VoiceCompletedTask extends Thread {

    final FileTransferManager manager;

    final FileTransferEntry entry;

    final long recordId;

    VoiceCompletedTask(FileTransferManager fileTransferManager, FileTransferEntry fileTransferEntry, long trceentryid) {
        this.manager = fileTransferManager;
        this.entry = fileTransferEntry;
        this.recordId = trceentryid;
    }

    @Override
    public final void run() {
        boolean isNeedAddSmsDB = FileTransferManager.addAfterCompleted;
        MessageDao.getInstance();

        String msgID = this.entry.getGlobalMsgId();
        long uid = MessageDao.getUidByGlobalMsgId(msgID);
        int trtype = this.entry.getTransferType();
        SciLog.i("IM_FileTransferManager", "onVoiceTransferCompleted fileTransferType : " + trtype
                + " globalMsgId : " + msgID + " uid : " + uid);
        // Transfer type 1 with a stored uid above 0 for the global message id turns the add off;
        // otherwise addAfterCompleted alone decides.
        if (1 == trtype) {
            if (uid > 0) {
                isNeedAddSmsDB = false;
            }
        }

        if (1 == this.entry.getChatType()) {
            if ((1 == this.entry.getDirection()) || (3 == this.entry.getDirection())) {
                this.manager.addToSmsDb(this.entry, isNeedAddSmsDB, "[Voice message]", null);
            }

        }
        this.manager.handler.obtainMessage(2, this.entry.getDirection(), 0, Long.valueOf(this.recordId))
                .sendToTarget();

        this.manager.handler.obtainMessage(1, 0, 0, Long.valueOf(this.recordId)).sendToTarget();
    }
}
