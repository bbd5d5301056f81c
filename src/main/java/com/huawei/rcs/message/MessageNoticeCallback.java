/*
 * Takes delivery and display reports from the SCI IM stack, finds the local message for each
 * global message id through the chat listener, and records the new state there. The single
 * instance comes from getInstance, and setChatListener must be called before reports arrive;
 * otherwise the delivered and displayed handlers log an error and return 1. Those two handlers try
 * the single-chat lookup first and fall back to the group lookup. A single-chat match gets
 * updateMessageType, while a group match gets updateSendStatus for that peer, with code 2 for
 * delivered and 3 for displayed. A send-display report marks the message and hands a
 * SendDisplayTask to a background thread, and that task replaces pendingMessages while holding
 * this instance's lock.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.utils.log.Logger;
import com.huawei.sci.SciImCb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The implementation of message notice callback interface.
 * 
 */
public final class MessageNoticeCallback implements SciImCb.NoticeCallback {

    Logger log;

    private ChatListener chatListener;

    private static MessageNoticeCallback instance = null;

    /**
     * Holds the MessageMetadata list for one conversation, and SendDisplayTask replaces it while
     * synchronized on this instance.
     */
    List pendingMessages;

    private MessageNoticeCallback() {
        pendingMessages = new ArrayList();
        this.log = Logger.getLogger(this.getClass().getName());
    }

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    synchronized static MessageNoticeCallback getInstance() {
        if (null == instance) {
            instance = new MessageNoticeCallback();
        }
        return instance;
    }

    public final void setChatListener(final ChatListener l) {
        this.chatListener = l;
    }

    /**
     * Returns -1 when no listener is set; otherwise it returns whatever findThreadId gives, and
     * callers read -1 as no single-chat match.
     */
    private long queryMsgIdByGlobalMsgId(final String pcGlobalMsgID) {
        long dwId = -1;
        do {
            if (null == chatListener) {
                log.logError("Chat feature event listener is NOT ready. Please check.");
                break;
            }
            dwId = chatListener.findThreadId(pcGlobalMsgID);
        } while (false);
        return dwId;
    }

    /**
     * This is the group fallback, built the same way on findConversationId, and it also returns -1
     * when no listener is set.
     */
    private long queryGroupMsgIdByGlobalMsgId(final String pcGlobalMsgID) {
        long dwId = -1;
        do {
            if (null == chatListener) {
                log.logError("sciImCbQueryGroupMsgId feature event listener is NOT ready. Please check.");
                break;
            }
            dwId = chatListener.findConversationId(pcGlobalMsgID);
        } while (false);
        return dwId;
    }

    @Override
    public final int sciImCbDeliverFailed(final String pcGlobalMsgID) {
        // ignored
        return 0;
    }

    /**
     * Returns 0 when the report is recorded or sending is disabled, and 1 otherwise. For example,
     * if the single lookup gives -1 and the group lookup gives 42, the handler calls
     * updateSendStatus(42, peer, 2).
     */
    @Override
    public final int sciImCbDeliverOk(final String pcPeerUri, final String pcGlobalMsgID) {
        int dwRet = 1;
        do {
            if (null == chatListener) {
                log.logError("Chat feature event listener is NOT ready. Please check.");
                break;
            }
            log.logDebug(" sciImCbDeliverOk dwGlobalMsgId = " + pcGlobalMsgID);
            if (!MessagingManager.isSendEnabled()) {
                dwRet = 0;
                break;
            }
            // The inner do-while(false) lets each break skip straight to the shared return with
            // dwRet still at 1.
            do {
                if (TextUtils.isEmpty(pcGlobalMsgID)) {
                    break;
                }

                int iMsgType = 1;
                long lMsgId = queryMsgIdByGlobalMsgId(pcGlobalMsgID);
                log.logDebug(" sciImCbDeliverOk single msgId = " + lMsgId);
                if (-1 == lMsgId) {
                    lMsgId = queryGroupMsgIdByGlobalMsgId(pcGlobalMsgID);
                    iMsgType = 2;
                }
                log.logDebug(" sciImCbDeliverOk msgId = " + lMsgId + ", pcPeerUri: " + pcPeerUri);
                if (lMsgId == -1) {
                    log.logError(" sciImCbDeliverOk msgId == -1 failed");
                    break;
                }
                if (1 == iMsgType) {
                    chatListener.updateMessageType(lMsgId, 2);
                } else {
                    chatListener.updateSendStatus(lMsgId, pcPeerUri, 2);
                }
                dwRet = 0;
            } while (false);
        } while (false);
        return dwRet;
    }

    /**
     * Follows the same path as sciImCbDeliverOk but writes code 3, and an unmatched id breaks
     * without an error log.
     */
    @Override
    public final int sciImCbDisplayOk(final String pcPeerUri, final String pcGlobalMsgID) {
        int dwRet = 1;
        do {
            if (null == chatListener) {
                log.logError("Chat feature event listener is NOT ready. Please check.");
                break;
            }
            log.logDebug(" sciImCbDisplayOk dwGlobalMsgId = " + pcGlobalMsgID);
            if (!MessagingManager.isSendEnabled()) {
                dwRet = 0;
                break;
            }
            do {
                if (TextUtils.isEmpty(pcGlobalMsgID)) {
                    break;
                }

                int iMsgType = 1;
                long lMsgId = queryMsgIdByGlobalMsgId(pcGlobalMsgID);
                log.logDebug(" sciImCbDeliverOk single msgId = " + lMsgId);
                if (-1 == lMsgId) {
                    lMsgId = queryGroupMsgIdByGlobalMsgId(pcGlobalMsgID);
                    iMsgType = 2;
                }
                log.logDebug(" sciImCbDisplayOk msgId = " + lMsgId);
                if (lMsgId == -1) {
                    break;
                }
                if (1 == iMsgType) {
                    chatListener.updateMessageType(lMsgId, 3);
                } else {
                    chatListener.updateSendStatus(lMsgId, pcPeerUri, 3);
                }
                dwRet = 0;
            } while (false);
        } while (false);
        return dwRet;
    }

    @Override
    public final int sciImCbSendDisplayFailed(final String pcGlobalMsgID) {
        // ignored
        return 0;
    }

    /**
     * Always returns 0. If the global id is empty, lMsgID stays -1, and the mark and task below
     * still run with that value.
     */
    @Override
    public final int sciImCbSendDisplayOk(final String pcGlobalMsgID) {
        do {
            log.logDebug("sciImCbSendDisplayOk pcGlobalMsgId = " + pcGlobalMsgID);

            if (!MessagingManager.isSendEnabled()) {
                break;
            }

            long lMsgID = -1;
            if (!TextUtils.isEmpty(pcGlobalMsgID)) {
                lMsgID = queryMsgIdByGlobalMsgId(pcGlobalMsgID);
            }
            do {
                log.logDebug("sciImCbSendDisplayOk pcGlobalMsgId = " + pcGlobalMsgID + " msgId = " + lMsgID);
                MessageDao.getInstance();
                MessageDao.markDisplaySent(lMsgID);
                Runnable thread = new SendDisplayTask(MessageNoticeCallback.this, lMsgID);
                // A new single-thread executor is made for each report. Calling shutdown after
                // submit lets the queued task finish, after which the thread ends.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.submit(thread);
                executor.shutdown();
            } while (false);
        } while (false);
        return 0;
    }
}
