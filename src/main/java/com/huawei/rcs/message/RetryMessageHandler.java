/*
 * Runs the timer and resend messages that MessageRetryManager posts, on this handler's looper.
 * Each message first recomputes maxRetryTimes from the auto-resend flag. what 2 drops a thread's
 * pending group creation. what 1 and 5 exhaust an entry's retries, report failure through imSender
 * or fileSender by message and chat type, and remove it. what 3, 4 and 6 hand an entity to
 * retrySend unless it is a file still in status 1 or 2.
 */
package com.huawei.rcs.message;

import android.os.Handler;
import android.os.Message;

final class RetryMessageHandler extends Handler {

    @Override
    public final void handleMessage(Message msg) {
        MessageRetryEntity msgRetryEntity = null;
        String strGlobalId = null;

        // Recomputed on every message so each case uses the current auto-resend setting; what 1
        // and 5 copy it into retryTime.
        if (MessageRetryManager.getSupAutoResend()) {
            MessageRetryManager.maxRetryTimes = 3;
        } else {
            MessageRetryManager.maxRetryTimes = 0;
        }
        switch (msg.what) {
            case 2:
                // The Long posted by addToReCreateGroupList; this runs whether or not the group
                // was created in the meantime, since nothing cancels what 2.
                long threadId = (Long)msg.obj;
                MessageRetryManager.logger.logDebug("create group timeout(WHAT_GROUP_CREATE_TIMEOUT)");
                MessageRetryManager.removeReCreateGroupList(threadId);
                ServiceLocator.getChatManager().removeGroupMessageList(threadId);
                break;

            // 1 is a per-message timeout and 5 a forced failure from markAllSendingMessageAsFailed(). Both set retryTime to
            // the limit, so a later retrySend treats the entry as exhausted.
            case 1:
            case 5:
                strGlobalId = (String)msg.obj;
                // With nothing queued the message is dropped without a lookup.
                if (MessageRetryManager.sendMessageList.size() == 0) {
                    break;
                }
                msgRetryEntity = MessageRetryManager.getRetryEntity(strGlobalId);
                // The entry may already have left the list through removeFromResendList(String),
                // which does not cancel what 5.
                if (msgRetryEntity == null) {
                    MessageRetryManager.logger.logDebug("WHAT_MESSAGE_SEND_TIMEOUT entry is null,globalmsgid = "
                            + strGlobalId);
                } else {
                    msgRetryEntity.retryTime = MessageRetryManager.maxRetryTimes;
                    MessageRetryManager.logger.logDebug(" : " + msgRetryEntity.toString() + " msg.what = "
                            + msg.what + " msg.msgtype = " + msgRetryEntity.msgType + " chatType = "
                            + msgRetryEntity.chatType);
                    if (5 == msg.what) {
                        // Failure events: text and location types go to imSender with 1, 3 and 14
                        // for single, group and mass chats; file types 4 to 8 go to fileSender
                        // with 2, 4 and 15; each carries the global id. A forced failure is
                        // reported without checking isNeedUpdateMessageStatus(MessageRetryEntity).
                        switch (msgRetryEntity.msgType) {
                            case 1:
                            case 3:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                                switch (msgRetryEntity.chatType) {
                                    case 1:
                                        MessageRetryManager.imSender.onEvent(1, -1L, -1L,
                                                msgRetryEntity.globalMsgId);
                                        break;
                                    case 2:
                                        MessageRetryManager.imSender.onEvent(3, -1L, -1L,
                                                msgRetryEntity.globalMsgId);
                                        break;
                                    case 3:
                                        MessageRetryManager.imSender.onEvent(14, -1L, -1L,
                                                msgRetryEntity.globalMsgId);
                                        break;
                                }
                                break;

                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                switch (msgRetryEntity.chatType) {
                                    case 1:
                                        MessageRetryManager.fileSender.onEvent(2, -1L, -1L,
                                                msgRetryEntity.globalMsgId);
                                        break;
                                    case 2:
                                        MessageRetryManager.fileSender.onEvent(4, -1L, -1L,
                                                msgRetryEntity.globalMsgId);
                                        break;
                                    case 3:
                                        MessageRetryManager.fileSender.onEvent(15, -1L, -1L,
                                                msgRetryEntity.globalMsgId);
                                        break;
                                    default:
                                }
                                break;
                        }
                        // Removal happens for every message type, reported or not, and cancels the
                        // entity's other queued messages.
                        MessageRetryManager.removeFromResendList(msgRetryEntity.globalMsgId);
                    } else {
                        // A timeout reports and removes the entry only when isNeedUpdateMessageStatus(MessageRetryEntity)
                        // returns true; otherwise the entry stays with its retries exhausted.
                        boolean isNeedUpdate = MessageRetryManager.isNeedUpdateMessageStatus(msgRetryEntity);
                        if (isNeedUpdate) {
                            switch (msgRetryEntity.msgType) {
                                case 1:
                                case 3:
                                case 17:
                                case 18:
                                case 19:
                                case 20:
                                    switch (msgRetryEntity.chatType) {
                                        case 1:
                                            MessageRetryManager.imSender.onEvent(1, -1L, -1L,
                                                    msgRetryEntity.globalMsgId);
                                            break;
                                        case 2:
                                            MessageRetryManager.imSender.onEvent(3, -1L, -1L,
                                                    msgRetryEntity.globalMsgId);
                                            break;
                                        case 3:
                                            MessageRetryManager.imSender.onEvent(14, -1L, -1L,
                                                    msgRetryEntity.globalMsgId);
                                            break;
                                    }
                                    break;

                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                    switch (msgRetryEntity.chatType) {
                                        case 1:
                                            MessageRetryManager.fileSender.onEvent(2, -1L, -1L,
                                                    msgRetryEntity.globalMsgId);
                                            break;
                                        case 2:
                                            MessageRetryManager.fileSender.onEvent(4, -1L, -1L,
                                                    msgRetryEntity.globalMsgId);
                                            break;
                                        case 3:
                                            MessageRetryManager.fileSender.onEvent(15, -1L, -1L,
                                                    msgRetryEntity.globalMsgId);
                                            break;
                                        default:
                                    }
                                    break;
                            }
                            // Same report as for what 5; here removal follows only when the status
                            // check allowed the report.
                            MessageRetryManager.removeFromResendList(msgRetryEntity.globalMsgId);
                        }
                    }
                }
                break;

            // These carry the entity itself, so removeFromResendList(String) can cancel them by reference.
            case 3:
            case 4:
            case 6:
                // A null entity is skipped without a retry.
                msgRetryEntity = (MessageRetryEntity)msg.obj;
                MessageRetryManager.logger.logDebug("send message delay send");
                if (msgRetryEntity != null) {
                    int fileStatus = MessageDao.getMessageStatus(msgRetryEntity.globalMsgId, false);
                    boolean bIsFile = MessageRetryManager.isFileMessageType(msgRetryEntity.msgType);
                    MessageRetryManager.logger.logDebug("reSendChatMessage fileStatus = " + fileStatus
                            + " bIsFile = " + bIsFile + " chatType = " + msgRetryEntity.chatType);
                    // Non-file types are always retried. A file is skipped while its status is 1
                    // or 2 and stays queued for its timeout. Example: a file entity with status 2
                    // makes the condition false, so retrySend is not called.
                    if (!bIsFile || 1 != fileStatus && 2 != fileStatus) {
                        MessageRetryManager.retrySend(msgRetryEntity.globalMsgId, msgRetryEntity.msgType,
                                msgRetryEntity.chatType);
                    }
                }
                break;

            default:
                break;
        }
    }
}
