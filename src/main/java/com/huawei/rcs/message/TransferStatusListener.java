/*
 * Reacts to transfer events delivered through EventCallback by switching on the what code; no case
 * reads arg1 or arg2. Codes 7, 17 and 9 carry a FileTransferEntry in obj and resend it, either
 * singly, as a mass send or to a group. Codes 4, 15 and 2 carry a global transfer id string, look
 * the entry up in MessageDao and mark it failed. Each failure path notifies entry listeners,
 * stores the new transfer status and broadcasts a text or file message status, in that order. A
 * null entry or a missing lookup result only logs, and unknown codes are ignored.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.sci.SciShare;

final class TransferStatusListener implements EventCallback {

    final FileTransferManager manager;

    TransferStatusListener(FileTransferManager fileTransferManager) {
        this.manager = fileTransferManager;
    }

    @Override
    public final void onEvent(int what, long arg1, long arg2, Object obj) {
        switch (what) {
        case 7:
            FileTransferEntry fileTransferEntry = (FileTransferEntry) obj;
            // A null entry logs and returns without any resend.
            if (fileTransferEntry == null) {
                this.manager.logger.log("CMD_SINGLE_RESEND_FILE null == fileTransferEntry");
                return;
            } else {
                MessagingManager.getInstance();
                // The single resend is attempted only while IM is not enabled; the log below is
                // written either way.
                if (!MessagingManager.isImEnabled()) {
                    // The last two arguments are fixed to null and 0 for this resend.
                    manager.sendMessageFile(fileTransferEntry.getRecordId(), fileTransferEntry.getPeerUri(),
                            fileTransferEntry.getFileName(), fileTransferEntry.getCompressPath(),
                            fileTransferEntry.getDuration(), fileTransferEntry.getFileType(),
                            fileTransferEntry.getServiceKind(), null, 0);
                }

                this.manager.logger.log("CMD_SINGLE_RESEND_FILE reSendFileMsg PeerUri="
                        + fileTransferEntry.getPeerUri() + ",Filename=" + fileTransferEntry.getFileName()
                        + ",RecordId=" + fileTransferEntry.getRecordId() + ",Filetype="
                        + fileTransferEntry.getFileType() + ",Duration=" + fileTransferEntry.getDuration()
                        + ",CompressPath=" + fileTransferEntry.getCompressPath() + ",ServiceKind="
                        + fileTransferEntry.getServiceKind());

                return;
            }
        case 4:
        case 15:
            // obj is cast to String here, so these codes must carry the global transfer id.
            this.manager.logger.log("STATUS_FILE_SEND_FAIL globalTransId =" + (String) obj);
            FileTransferEntry fileTransferEntryFail = MessageDao.getInstance()
                    .getEntryByGlobalTransferId((String) obj);
            // An unknown global transfer id leaves nothing to update, and the case just returns.
            if (fileTransferEntryFail != null) {
                int transferStatus = fileTransferEntryFail.getStatus();
                // The live transfer is cancelled only when the network and IMS are online and the
                // stored status is 1 or 2. Entries in other states skip the cancel but are still
                // marked 7.
                if (this.manager.isNetAndImsOnline() && (2 == transferStatus || 1 == transferStatus)) {
                    SciShare.cancel(fileTransferEntryFail.getTransferId());
                }
                this.manager.notifyEntryStatusChanged(fileTransferEntryFail, 7);
                MessageDao.getInstance();
                MessageDao.updateTransferStatus(fileTransferEntryFail.getRecordId(), 7);

                // For file type rcs.im, the broadcast is made for the stored message row, and only
                // when that row loads as a TextMessage. Other types broadcast a FileMessage built
                // from the entry.
                if (TextUtils.equals(fileTransferEntryFail.getFileType(), "rcs.im")) {
                    this.manager.logger.log("STATUS_FILE_SEND_FAIL broadCastTextMessageStatusChangeEvent");
                    MessageDao.getInstance();

                    BaseMessage message = MessageDao.getMessage(fileTransferEntryFail.getMessageId(),
                            fileTransferEntryFail.getChatType());
                    if (message instanceof TextMessage) {
                        this.manager.broadcastTextMessageStatusChanged((TextMessage) message, 64);
                    }

                } else {
                    FileMessage fileMessage = this.manager.toFileMessage(fileTransferEntryFail);
                    this.manager.broadcastFileMessageStatusChanged(fileMessage, 64);
                }

                this.manager.logger.log("STATUS_FILE_SEND_FAIL recordId = " + fileTransferEntryFail.getRecordId()
                        + ", transferId =" + fileTransferEntryFail.getTransferId()
                        + ", chatType =" + fileTransferEntryFail.getChatType());
            }

            return;
        case 2: {
            this.manager.logger.log("STATUS_SINGLE_FILE_SEND_FAIL globalTransId =" + (String) obj);
            FileTransferEntry fileTransferEntrySingle = MessageDao.getInstance()
                    .getEntryByGlobalTransferId((String) obj);
            if (fileTransferEntrySingle != null) {
                int marks;
                int status;
                // The stored status picks the outcome. A status of 3 maps to status 11 with
                // broadcast mark 9. Any other status at or below 3, or exactly 10, maps to 7 with
                // mark 64. Any other status returns with no change. Example: stored 2 becomes 7
                // with mark 64, while stored 5 is left alone.
                if (3 == fileTransferEntrySingle.getStatus()) {
                    status = 11;
                    marks = 9;
                } else if ((fileTransferEntrySingle.getStatus() <= 3)
                        || fileTransferEntrySingle.getStatus() == 10) {
                    status = 7;
                    marks = 64;
                } else {
                    // Returning here also skips the closing log, so unchanged entries leave no
                    // trace.
                    return;
                }
                // Listeners are notified before the database write, in the same order as the path
                // for codes 4 and 15.
                this.manager.notifyEntryStatusChanged(fileTransferEntrySingle, status);

                MessageDao.getInstance();
                MessageDao.updateTransferStatus(fileTransferEntrySingle.getRecordId(), status);

                if (TextUtils.equals(fileTransferEntrySingle.getFileType(), "rcs.im")) {
                    this.manager.logger.log("STATUS_FILE_SEND_FAIL broadCastTextMessageStatusChangeEvent");
                    MessageDao.getInstance();
                    BaseMessage msg = MessageDao.getMessage(fileTransferEntrySingle.getMessageId(),
                            fileTransferEntrySingle.getChatType());
                    if (msg instanceof TextMessage) {
                        this.manager.broadcastTextMessageStatusChanged((TextMessage) msg, marks);
                    }

                } else {
                    FileMessage fileMessage = this.manager.toFileMessage(fileTransferEntrySingle);
                    this.manager.broadcastFileMessageStatusChanged(fileMessage, marks);
                }

                this.manager.logger.log("STATUS_SINGLE_FILE_SEND_FAIL recordId = "
                        + fileTransferEntrySingle.getRecordId() + ", transferId ="
                        + fileTransferEntrySingle.getTransferId());
            }

            return;
        }

        case 17: {

            FileTransferEntry fileTransferEntryMass = (FileTransferEntry) obj;
            if (fileTransferEntryMass == null) {
                this.manager.logger.log("CMD_MASS_RESEND_FILE null == fileTransferEntry");
                return;
            } else {

                // The group info is looked up by the entry's thread id; without it, the resend is
                // dropped after a log.
                ChatGroupInfo2 chatGroupInfo = MessageDao.getInstance().getGroupInfo(fileTransferEntryMass.getThreadId());
                // The file type is mapped to the SDK type before the null check, so the mapping
                // runs even when the resend is dropped.
                int sciFileType = this.manager.getSciFileType(fileTransferEntryMass.getFileType());
                if (chatGroupInfo == null) {
                    this.manager.logger.log("CMD_MASS_RESEND_FILE null == entry");
                    return;
                } else {
                    // The mass resend reuses the entry's global transfer id, compressed path,
                    // session key and session id.
                    this.manager.resendMassFile(chatGroupInfo, fileTransferEntryMass.getRecordId(),
                            fileTransferEntryMass.getFileName(), sciFileType, fileTransferEntryMass.getDuration(),
                            fileTransferEntryMass.getGlobalTransferId(), fileTransferEntryMass.getCompressPath(),
                            fileTransferEntryMass.getSessionKey(), fileTransferEntryMass.getSessionId());
                    this.manager.logger.log("reSendGroupFile groupthreadid=" + fileTransferEntryMass.getThreadId()
                            + ",Filename=" + fileTransferEntryMass.getFileName() + ",globaltransferid="
                            + fileTransferEntryMass.getGlobalTransferId() + ",RecordId="
                            + fileTransferEntryMass.getRecordId() + ",SciFileType=" + sciFileType + ",Duration="
                            + fileTransferEntryMass.getDuration() + ",CompressPath="
                            + fileTransferEntryMass.getCompressPath());
                }
            }
            return;
        }
        case 9: {

            FileTransferEntry entry = (FileTransferEntry) obj;
            if (entry == null) {
                this.manager.logger.log("CMD_GROUP_RESEND_FILE null == fileTransferEntry");
                return;
            } else {
                // Same flow as code 17, except the resend goes to resendGroupFile for the group
                // found by thread id.
                ChatGroupInfo2 chatGroupInfo = MessageDao.getInstance().getGroupInfo(entry.getThreadId());
                int sciFileType = this.manager.getSciFileType(entry.getFileType());
                if (chatGroupInfo == null) {
                    this.manager.logger.log("CMD_GROUP_RESEND_FILE null == entry");
                    return;
                } else {
                    this.manager.resendGroupFile(chatGroupInfo, entry.getRecordId(), entry.getFileName(),
                            sciFileType, entry.getDuration(), entry.getGlobalTransferId(), entry.getCompressPath(),
                            entry.getSessionKey(), entry.getSessionId());
                    this.manager.logger.log("reSendGroupFile groupthreadid=" + entry.getThreadId() + ",Filename="
                            + entry.getFileName() + ",globaltransferid=" + entry.getGlobalTransferId() + ",RecordId="
                            + entry.getRecordId() + ",SciFileType=" + sciFileType + ",Duration=" + entry.getDuration()
                            + ",CompressPath=" + entry.getCompressPath());
                }
            }

            return;
        }

        default:
            break;
        }
    }
}
