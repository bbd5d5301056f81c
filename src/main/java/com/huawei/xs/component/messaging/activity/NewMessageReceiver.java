/*
 * Broadcast receiver that appends newly arrived image messages to ACT_UCShowImage's list. It
 * ignores broadcasts whose "message" extra is missing or whose message type is not 5. It then
 * updates the page indicator with the current index plus one and the new list size, and tells the
 * pager adapter the data changed.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.ImageMessage;

final class NewMessageReceiver extends BroadcastReceiver {
    final ACT_UCShowImage activity;

    NewMessageReceiver(ACT_UCShowImage image) {
        this.activity = image;
    }

    public final void onReceive(Context context, Intent intent) {
        LogHelper.logDebug(ACT_UCShowImage.TAG, "messageReceiver onReceive()");
        BaseMessage message = (BaseMessage) intent.getSerializableExtra("message");
        if (message == null || 5 != message.getMessageType()) {
            return;
        }
        activity.messages.add((ImageMessage) message);
        activity.showPageIndex(ACT_UCShowImage.currentIndex + 1, activity.messages.size());
        activity.pagerAdapter.notifyDataSetChanged();
    }
}
