/*
 * Finishes a generic file transfer on its own thread: it decides whether the entry may be added to
 * the SMS store, passes that choice to addToSmsDb for chat type 1 with direction 1, and posts
 * status messages to the manager's handler. The add is allowed only when the static
 * addAfterCompleted and the manager's autoAccept are both set and no compressed file exists on
 * disk. It is never allowed for transfer type 1 under the multi-device config. A what 1 message is
 * posted only when the add was allowed.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.core.FileUtils2;
import com.huawei.sci.SciLog;

final class FileCompletedTask extends Thread {

    final FileTransferManager manager;

    final FileTransferEntry entry;

    /**
     * Both handler messages carry this id rather than the entry's own record id.
     */
    final long recordId;

    FileCompletedTask(FileTransferManager fileTransferManager, FileTransferEntry fileTransferEntry, long trceentryid) {
        this.manager = fileTransferManager;
        this.entry = fileTransferEntry;
        this.recordId = trceentryid;
    }

    @Override
    public final void run() {
        boolean isSupIconMode = false;
        if (!TextUtils.isEmpty(this.entry.getCompressPath())
                && FileUtils2.isFileExists(this.entry.getCompressPath())) {
            isSupIconMode = true;
        }

        SciLog.i("IM_FileTransferManager",
                "onFileTransferCompleted fileCompressPath : " + this.entry.getCompressPath()
                        + " bIsaddAfterCompleted : " + FileTransferManager.addAfterCompleted + " mFileAutoAccept : "
                        + this.manager.autoAccept + " transferType : " + this.entry.getTransferType());
        boolean isNeedAddSmsDB = false;
        int trtype = this.entry.getTransferType();
        // Example: transfer type 1 with CFG_IS_SUPT_MULTI_DEV true leaves the flag false whatever
        // the other flags say.
        if ((1 == trtype) && ChatConfig.getConfigBool("CFG_IS_SUPT_MULTI_DEV")) {
            SciLog.i("IM_FileTransferManager",
                    "onFileTransferCompleted SDK support Multi-Dev, file transfer via http should not add a message");
            isNeedAddSmsDB = false;
        } else if (FileTransferManager.addAfterCompleted && this.manager.autoAccept && !isSupIconMode) {
            isNeedAddSmsDB = true;
        }

        if (1 == this.entry.getChatType()) {
            if (1 == this.entry.getDirection()) {
                this.manager.addToSmsDb(this.entry, isNeedAddSmsDB, "[File]", null);
            }

        }
        this.manager.logger.log("onFileTransferCompleted() isNeedAddSmsDB = " + isNeedAddSmsDB);
        this.manager.handler.obtainMessage(2, this.entry.getDirection(), 0, Long.valueOf(this.recordId))
                .sendToTarget();

        if ((isNeedAddSmsDB)) {
            this.manager.handler.obtainMessage(1, 0, 0, Long.valueOf(this.recordId)).sendToTarget();
        }
    }
}
