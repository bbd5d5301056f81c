/*
 * Broadcast receiver that applies a transfer status change to matching image messages in
 * ACT_UCShowImage's list. It scans the whole list by key id. For some statuses it swaps in the
 * broadcast copy. It then stores the status as the "image_statu" extra and refreshes the pager for
 * each match.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.ImageMessage;

final class TransferStatusReceiver extends BroadcastReceiver {
    final ACT_UCShowImage activity;

    TransferStatusReceiver(ACT_UCShowImage image) {
        this.activity = image;
    }

    public final void onReceive(Context context, Intent intent) {
        BaseMessage message = (BaseMessage) intent
                .getSerializableExtra("message");
        long messageId = message.getKeyId();
        LogHelper.logDebug(ACT_UCShowImage.TAG, "transferStatuChangeReceiver messageId = "
                + messageId + ",mMsgId = " + activity.messageId);

        int size = activity.messages.size();
        // The size is read once before the loop. Each replacement removes and adds at the same
        // index, so the size never changes and the bound stays valid.
        for (int i = 0; i < size; i++) {
            if (messageId == ((ImageMessage) activity.messages.get(i)).getKeyId()) {
                int status = message.getStatus();
                LogHelper.logDebug(ACT_UCShowImage.TAG, "transferStatuChangeReceiver statu  = "
                        + status);

                // Status 64 replaces the entry only when it differs from the stored status,
                // marking the old copy "image_accept" false first. Status 32 replaces it on every
                // broadcast, even when unchanged.
                if (message.getStatus() == 64
                        && message.getStatus() != ((ImageMessage) activity.messages.get(i))
                                .getStatus()) {
                    ((ImageMessage) activity.messages.get(i)).putExtra("image_accept", false);
                    activity.messages.remove(i);
                    activity.messages.add(i, (ImageMessage) message);
                }
                if (message.getStatus() == 32) {
                    activity.messages.remove(i);
                    activity.messages.add(i, (ImageMessage) message);
                }
                // Status 4 also replaces the entry only on change. If that entry is at the static
                // current index, it becomes the activity's currentMessage.
                if (message.getStatus() == 4
                        && message.getStatus() != ((ImageMessage) activity.messages.get(i))
                                .getStatus()) {
                    activity.messages.remove(i);
                    activity.messages.add(i, (ImageMessage) message);
                    if (ACT_UCShowImage.currentIndex == i) {
                        activity.currentMessage = message;
                    }
                }

                ((ImageMessage) activity.messages.get(i)).putExtra("image_statu", message.getStatus());
                LogHelper
                        .logDebug(
                                ACT_UCShowImage.TAG,
                                "fileMsg.getExtendData(MessageUtil.EXTEND_DATA_KEY_IMAGE_STATU) = "
                                        + message.getExtra("image_statu"));
                activity.pagerAdapter.notifyDataSetChanged();
            }
        }
    }
}
