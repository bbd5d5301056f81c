/*
 * Reacts to a login status broadcast. For status 1, 2 or 3 it opens the message database for the
 * current account name, when that name is present. Status 1 also dumps the chat config and, when
 * system SMS is not in use, updates the stored states of transferring files and logs the count and
 * time taken.
 */
package com.huawei.rcs.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.sci.SciLog;

final class StatusChangedReceiver extends BroadcastReceiver {
    StatusChangedReceiver() {
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        String accountNumber = MessagingApi.getCurUserName();
        // A missing extra gives -1, which matches none of the handled statuses.
        int status = intent.getIntExtra("new_status", -1);
        if (status == 1 || status == 3 || status == 2) {
            if (accountNumber != null && !accountNumber.trim().equals("")) {
                MessageProvider.openDatabase(ctx, accountNumber);
            }
            if (status == 1) {
                ChatConfig.dumpConfig();
            }
        }
        if (status == 1 && !SmsUriConfig.isSystemSms()) {
            long startTime = System.currentTimeMillis();
            // The three counting and updating calls run while the log string is built, so the
            // database work happens here, and the logged duration includes all three.
            SciLog.i("IM_MessagingApi", "onReceive update all transfering files status, " + " message count : " + (MessageDao.countMessages(ctx, 7) + MessageDao.countMessages(64) + GroupMessageTable.updateAllTransferingFileStatus(ctx.getContentResolver(), 4)) + " duration : " + (System.currentTimeMillis() - startTime) + " ms");
        }
    }
}
