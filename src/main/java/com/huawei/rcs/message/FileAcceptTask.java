/*
 * Runnable that FileMessage.accept() posts to ClientApi.apiHandler; it reloads the message, logs
 * it, and asks MessagingManager to set the transfer status unless the reloaded status is 32 or 4.
 */
package com.huawei.rcs.message;

import com.huawei.sci.SciLog;

final class FileAcceptTask implements Runnable {

    final FileMessage fileMessage;

    FileAcceptTask(FileMessage fileMessage) {
        this.fileMessage = fileMessage;
    }

    @Override
    public final void run() {
        MessagingManager messagingManager;

        // Reload first so the status test reads stored state.
        fileMessage.refresh();
        SciLog.logApi(BaseMessage.TAG, "accept keyId : " + fileMessage.getKeyId() + " chatType : " + fileMessage.chatType + " status : "
                + fileMessage.getStatus());
        SciLog.logQoePrint("FileTransfer_downloadAccept");

        if (fileMessage.getStatus() != 32 && fileMessage.getStatus() != 4) {

            messagingManager = MessagingManager.getInstance();
            messagingManager.setFileTransferStatus(fileMessage.keyId, fileMessage.chatType);

        }
    }
}
