/*
 * Start-up message cleanup driven by the persisted rcs_uninstalled flag, which reads as true when
 * it was never stored.
 */
package com.huawei.rcs.message;

import com.huawei.sci.SciLog;

final class InitMessageTask implements Runnable {
    @Override
    public final void run() {
        boolean uninstalled = TopConversationPrefs.getBoolean("rcs_uninstalled", true);
        // If the flag is false, sending-state messages are reset and marked failed. If it is true,
        // the flag is stored as false, so the next run takes this branch instead.
        if (!uninstalled) {
            MessageDao.resetSendingState();
            try {
                MessageDao.markAllSendingMessageStatusAsFailed();
            } catch (Exception e) {
                SciLog.d("IM_MessagingApi", "initMessage markAllSendingMessageStatusAsFailed error:", e);
            }
        } else {
            TopConversationPrefs.saveBoolean("rcs_uninstalled", false);
        }
        // This uses the value read before the save above, so media retyping happens in the same
        // run that cleared the flag.
        if (uninstalled) {
            try {
                MessageDao.markAllMediaMessageTypeAsIm();
            } catch (Exception e) {
                SciLog.d("IM_MessagingApi", "initMessage markAllMediaMessageTypeAsIm error:", e);
            }
        }
    }
}
