/*
 * Listens for local login status broadcasts. Whenever the new status is 1, it restarts pending and
 * auto-created group creations and resends queued messages through MessageRetryManager, then
 * records the new status on the owning manager.
 */
package com.huawei.rcs.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LoginStatusReceiver extends BroadcastReceiver {

    final MessageRetryManager owner;

    LoginStatusReceiver(MessageRetryManager messageretrymanager) {
        super();
        owner = messageretrymanager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A broadcast without the extra yields -1, which starts no retries but is still stored as
        // the status.
        int newStatus = intent.getIntExtra("new_status", -1);

        MessageRetryManager.logger.logDebug("mLoginStatusChangedReceiver ims_old_status = "
                + owner.loginStatus + ",newstats = " + newStatus);
        // Every broadcast with status 1 runs the retries, even when the stored old status was
        // already 1; the old status is only logged.
        if (1 == newStatus) {
            MessageRetryManager.logger.logDebug("mGroupWaitCreateMap.size = "
                    + MessageRetryManager.groupWaitCreateMap.size() + ",mSendMessageMap.size = "
                    + MessageRetryManager.sendMessageList.size());
            owner.reLoopCreateGroup();
            MessageRetryManager.reLoopAutoCreateGroup();
            if (MessageRetryManager.sendMessageList.size() > 0) {
                MessageRetryManager.reSendChatMessage();
            }
        }
        owner.loginStatus = newStatus;
    }
}
