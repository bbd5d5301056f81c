/*
 * Completes an image transfer. For direction 1 it makes sure a compressed copy exists and adds the
 * entry to the SMS store when allowed; for other directions it only logs the send. It then posts
 * what 2 and what 1 to the manager's handler. The second message carries 1 in arg1 when a
 * compressed file already existed or the direction is not 1, else 0.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.core.FileUtils2;
import com.huawei.rcs.core.ImageCompressor;
import com.huawei.sci.SciLog;

final class ImageCompletedTask implements Runnable {

    final FileTransferManager manager;

    final FileTransferEntry entry;

    ImageCompletedTask(FileTransferManager fileTransferManager, FileTransferEntry fileTransferEntry) {
        this.manager = fileTransferManager;
        this.entry = fileTransferEntry;
    }

    @Override
    public final void run() {
        String compressPath = null;
        boolean isSupIconMode = true;
        if (1 == this.entry.getDirection()) {
            if (TextUtils.isEmpty(this.entry.getCompressPath())
                    || !(FileUtils2.isFileExists(this.entry.getCompressPath()))) {
                compressPath = ImageCompressor.compressLargeImage(this.manager.context, this.entry.getFileName());
                MessageDao.getInstance();
                MessageDao.updateCompressPath(this.entry.getRecordId(), compressPath);
                // A freshly made compressed file counts as having no prior thumbnail. So with
                // addAfterCompleted set, the entry is added to the SMS store and what 1 carries 0.
                isSupIconMode = false;

            }

            this.manager.logger.log("onImageTransferCompleted() isSupIconMode:" + isSupIconMode
                    + ",entry.getCompressPath():" + this.entry.getCompressPath() + ",file:"
                    + this.entry.getFileName());
            SciLog.logQoePrint("ImageShare_downloadOK");

            this.manager.addToSmsDb(this.entry,
                    (FileTransferManager.addAfterCompleted && !isSupIconMode), "[Image]", null);

        } else {
            SciLog.logQoePrint("ImageShare_sendOK");
        }
        this.manager.handler.obtainMessage(2, this.entry.getDirection(), 0, Long.valueOf(this.entry.getRecordId()))
                .sendToTarget();
        this.manager.handler.obtainMessage(1, (isSupIconMode ? 1 : 0), 0, Long.valueOf(this.entry.getRecordId()))
                .sendToTarget();

    }

}
