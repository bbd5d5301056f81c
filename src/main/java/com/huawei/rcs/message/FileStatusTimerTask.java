/*
 * Runs on the Timer thread of the task's fileTimer and reads the file's stored status through
 * MessageDao's static methods. Either branch cancels that Timer, so nothing on it runs again after
 * this first check.
 */
package com.huawei.rcs.message;

import com.huawei.sci.SciLog;

import java.util.TimerTask;

/**
 * Cancels the file timer, marking the file disabled first if its stored status is still 0
 *
 */
final class FileStatusTimerTask extends TimerTask {

    final FileTransferTask task;

    FileStatusTimerTask(FileTransferTask fileTransferTask) {
        this.task = fileTransferTask;
    }

    @Override
    public final void run() {
        MessageDao.getInstance();
        int queryFileStatus = MessageDao.getFileStatus(this.task.fileId);
        if (queryFileStatus != 0) {
            SciLog.i(FileTransferTask.logTag, "setFileTimerTask fileId : " + this.task.fileId + " fileStatusDB : "
                    + queryFileStatus);
            this.task.fileTimer.cancel();

        } else {
            SciLog.i(FileTransferTask.logTag, "setFileTimerTask broadcastFileDisabled fileId : " + this.task.fileId
                    + " fileStatusDB : " + queryFileStatus + " isSender : " + this.task.sender);

            MessageDao.getInstance();
            // Status 8 is written only when the stored status was still 0, and before the disabled
            // broadcast is sent.
            MessageDao.updateFileStatus(this.task.fileId, 8);
            this.task.broadcastFileDisabled(this.task.fileId, this.task.sender);
            this.task.fileTimer.cancel();
        }
    }
}
