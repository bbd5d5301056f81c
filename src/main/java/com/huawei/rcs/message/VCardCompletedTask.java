/*
 * Completes a vCard transfer. For direction 1 or 3 it parses the received vCard file and stores
 * its text, either as the body of a chat type 2 message or through addToSmsDb for other chat
 * types. It then posts what 2 and what 1 to the manager's handler. The what 1 message carries 1 in
 * arg1 when a compressed file already exists on disk.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.core.FileUtils2;
import com.huawei.rcs.utils.ContactUtil;
import com.huawei.sci.SciLog;

final class VCardCompletedTask implements Runnable {

    final FileTransferManager manager;

    final FileTransferEntry entry;

    VCardCompletedTask(FileTransferManager fileTransferManager, FileTransferEntry fileTransferEntry) {
        this.manager = fileTransferManager;
        this.entry = fileTransferEntry;
    }

    @Override
    public final void run() {
        boolean isSupIconMode = false;
        if (!TextUtils.isEmpty(this.entry.getCompressPath())
                && FileUtils2.isFileExists(this.entry.getCompressPath())) {
            isSupIconMode = true;
        }
        if (1 == this.entry.getDirection() || 3 == this.entry.getDirection()) {

            VCard vCard = ContactUtil.readVCard(this.entry.getFileName());
            SciLog.d("IM_FileTransferManager",
                    "onVCardTransferCompleted vCardEntry:" + vCard + ", chatType:" + this.entry.getChatType());
            // An unreadable vCard ends the run before any handler message is posted.
            if (vCard == null) {
                return;
            }

            boolean isNeedAddSmsDB = (FileTransferManager.addAfterCompleted && !isSupIconMode);
            MessageDao.getInstance();

            String msgID = this.entry.getGlobalMsgId();
            // The uid lookup runs for every direction 1 or 3 entry, although only transfer type 1
            // uses the result.
            long uid = MessageDao.getUidByGlobalMsgId(msgID);
            int trtype = this.entry.getTransferType();
            SciLog.i("IM_FileTransferManager", "onVCardTransferCompleted fileTransferType : " + trtype
                    + " globalMsgId : " + msgID + " uid : " + uid);
            // Example: transfer type 1 with uid 42 turns off the SMS store add, even when
            // addAfterCompleted is set and no compressed file exists. A uid of 0 keeps the earlier
            // choice.
            if (1 == trtype) {
                if (uid > 0) {
                    isNeedAddSmsDB = false;
                }
            }
            if (2 == this.entry.getChatType()) {
                MessageDao.getInstance();
                MessageDao.updateMessageBody(this.entry.getRecordId(), this.entry.getMessageId(), vCard.toString(),
                        this.entry.getChatType());
            } else {
                this.manager.addToSmsDb(this.entry, isNeedAddSmsDB, "[vCard]", vCard.toString());
            }
        }
        this.manager.handler.obtainMessage(2, this.entry.getDirection(), 0, Long.valueOf(this.entry.getRecordId()))
                .sendToTarget();
        this.manager.handler.obtainMessage(1, (isSupIconMode ? 1 : 0), 0, Long.valueOf(this.entry.getRecordId()))
                .sendToTarget();
    }
}
