/*
 * Completes a location transfer. For direction 1 it reads the received location file, turns it
 * into JSON and stores it. Chat type 2 updates both the message body and the content with the
 * JSON; other chat types go through addToSmsDb with the add flag forced true. Unless the JSON is
 * null, it then posts what 2 with arg2 5 and what 1 with arg1 1 to the manager's handler.
 */
package com.huawei.rcs.message;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciShare;

final class LocationCompletedTask implements Runnable {

    final FileTransferManager manager;

    final FileTransferEntry entry;

    LocationCompletedTask(FileTransferManager fileTransferManager, FileTransferEntry fileTransferEntry) {
        this.manager = fileTransferManager;
        this.entry = fileTransferEntry;
    }

    @Override
    public final void run() {
        if (1 == this.entry.getDirection()) {
            // These single-element arrays are out parameters that readRcsLocFile fills; index 0 of
            // each holds the value read.
            String[] token = new String[1];
            String[] longitude = new String[1];
            String[] latitude = new String[1];
            String[] fileType = new String[1];

            SciLog.d("IM_FileTransferManager", "onLocationTransferCompleted FileName:" + this.entry.getFileName());
            SciShare.readRcsLocFile(token, longitude, latitude, fileType, this.entry.getFileName());
            SciLog.d("IM_FileTransferManager", "onLocationTransferCompleted longitude:" + longitude[0]);
            String locJson = Conversation.buildLocationJson(token[0], longitude[0], latitude[0], fileType[0]);
            SciLog.d("IM_FileTransferManager", "onLocationTransferCompleted body:" + locJson);

            // A null JSON ends the run early, so no handler message is posted for this record.
            if (locJson == null) {
                return;
            }

            if (2 == this.entry.getChatType()) {

                MessageDao.getInstance();
                MessageDao.updateMessageBody(this.entry.getRecordId(), this.entry.getMessageId(), locJson,
                        this.entry.getChatType());

                MessageDao.getInstance();
                boolean updateResult = MessageDao.updateMessageContent(this.entry.getMessageId(), locJson);

                SciLog.d("IM_FileTransferManager",
                        "onLocationTransferCompleted body:" + locJson + ", result:" + updateResult);
            } else {
                this.manager.addToSmsDb(this.entry, true, "[Location]", locJson);
            }
        }

        // arg2 5 sets this message apart from the other completion tasks, which post what 2 with
        // arg2 0.
        this.manager.handler.obtainMessage(2, this.entry.getDirection(), 5, Long.valueOf(this.entry.getRecordId()))
                .sendToTarget();
        this.manager.handler.obtainMessage(1, 1, 0, Long.valueOf(this.entry.getRecordId())).sendToTarget();
    }
}
