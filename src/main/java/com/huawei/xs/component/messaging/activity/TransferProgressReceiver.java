/*
 * Broadcast receiver that refreshes ACT_UCShowImage's current image while its file transfer
 * progresses. For a message whose key id equals the activity's messageId, it logs progress and
 * size, swaps the broadcast copy into the list and redraws the pager.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.ImageMessage;

final class TransferProgressReceiver extends BroadcastReceiver {
    final ACT_UCShowImage activity;

    TransferProgressReceiver(ACT_UCShowImage image) {
        this.activity = image;
    }

    public final void onReceive(Context context, Intent intent) {
        FileMessage fileMessage = (FileMessage) intent
                .getSerializableExtra("message");
        long messageId = fileMessage.getKeyId();
        if (messageId == activity.messageId) {
            LogHelper.logDebug(ACT_UCShowImage.TAG,
                    "PROCESS = " + fileMessage.getProgress() + "total = "
                            + fileMessage.getFileSize() + "messageid = " + messageId);
            // Removing and then adding at the same index replaces the entry in place, keeping the
            // list size and other positions unchanged. This relies on the static current index
            // pointing at that message.
            activity.messages.remove(ACT_UCShowImage.currentIndex);
            activity.messages.add(ACT_UCShowImage.currentIndex, (ImageMessage) fileMessage);
            activity.pagerAdapter.notifyDataSetChanged();
        }
    }
}
