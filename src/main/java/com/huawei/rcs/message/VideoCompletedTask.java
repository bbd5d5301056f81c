/*
 * Completes a video transfer. For direction 1 it makes a preview image when no compressed file
 * exists, and for chat type 1 it adds the entry to the SMS store when allowed. It then posts what
 * 2 and what 1 to the manager's handler. The what 1 message carries 1 in arg1 unless a preview had
 * to be made.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.core.FileUtils2;

final class VideoCompletedTask implements Runnable {

    final FileTransferManager manager;

    final FileTransferEntry entry;

    VideoCompletedTask(FileTransferManager fileTransferManager, FileTransferEntry fileTransferEntry) {
        this.manager = fileTransferManager;
        this.entry = fileTransferEntry;
    }

    @Override
    public final void run() {
        boolean isSupIconMode = true;
        if (1 == this.entry.getDirection()) {
            if (TextUtils.isEmpty(this.entry.getCompressPath())
                    || !(FileUtils2.isFileExists(this.entry.getCompressPath()))) {
                Object[] getVideoImg = FileTransferManager.getVideoImageAndDuration(this.manager.context,
                        this.entry.getFileName());
                // Index 0 of the returned array is taken as the preview path; a null there stores
                // an empty path on the record.
                String str = "";
                if (getVideoImg[0] != null) {
                    str = (String) getVideoImg[0];
                }
                MessageDao.getInstance();
                MessageDao.updateCompressPath(this.entry.getRecordId(), str);
                isSupIconMode = false;
            }

            if (1 == this.entry.getChatType()) {
                this.manager.addToSmsDb(this.entry,
                        (FileTransferManager.addAfterCompleted && !isSupIconMode), "[Video]", null);
            }

        }

        this.manager.handler.obtainMessage(2, this.entry.getDirection(), 0, Long.valueOf(this.entry.getRecordId()))
                .sendToTarget();
        this.manager.handler.obtainMessage(1, (isSupIconMode ? 1 : 0), 0, Long.valueOf(this.entry.getRecordId()))
                .sendToTarget();
    }
}
