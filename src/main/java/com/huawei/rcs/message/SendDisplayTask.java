/*
 * Sends read reports from a background thread for the conversation that holds the given message.
 * It gets the thread id and chat id through MessageDao, then, under the owner's lock, loads that
 * thread's messages into owner.pendingMessages. It calls SciIm.imReadMsg for each message whose
 * report flag is 1.
 */
package com.huawei.rcs.message;

import com.huawei.sci.SciIm;
import com.huawei.sci.SciLog;

final class SendDisplayTask implements Runnable {

    final MessageNoticeCallback owner;

    final long msgId;

    SendDisplayTask(final MessageNoticeCallback owner, final long msgId) {
        this.owner = owner;
        this.msgId = msgId;
    }

    @Override
    public final void run() {
        final long nThreadid = MessageDao.getThreadIdByMsgId(msgId);
        MessageDao.getInstance();
        final String pcChatid = MessageDao.getChatIdByThreadId(nThreadid);
        // Locking on owner stops tasks from successive reports from swapping the shared list while
        // another task is looping over it.
        synchronized (owner) {
            owner.pendingMessages = MessageDao.getMessagesByThreadId(nThreadid);
            int nNumber = owner.pendingMessages.size();
            if (nNumber >= 0) {
                for (int i = 0; i < nNumber; i++) {
                    // The try sits inside the loop, so a failure on one message is logged and the
                    // remaining messages are still reported.
                    try {
                        if (1 == ((MessageMetadata) owner.pendingMessages.get(i)).getReportFlag()) {
                            SciIm.imReadMsg(((MessageMetadata) owner.pendingMessages.get(i)).getPeerUri(),
                                            ((MessageMetadata) owner.pendingMessages.get(i)).getGlobalMsgId(),
                                            ((MessageMetadata) owner.pendingMessages.get(i)).getGlobalDate(),
                                            ((MessageMetadata) owner.pendingMessages.get(i)).getMsgType(),
                                            pcChatid,
                                            ((MessageMetadata) owner.pendingMessages.get(i)).getContributionId());
                            owner.log.logDebug("sendIndicatiorByThreadId background when send display ok");
                        }
                    } catch (final Exception e) {
                        SciLog.e("sendIndicatiorByThreadId exception:", e.getMessage());
                    }
                }
            }
        }
    }
}
