/*
 * Reacts to status broadcasts for the message list by refreshing its adapter.
 */
package com.huawei.xs.component.messaging.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;

/**
 * Status receiver.
 * 
 */
final class StatusReceiver extends BroadcastReceiver {
    final MessageListAdapter adapter;

    StatusReceiver(MessageListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Intents without a status extra read as -1 and are ignored; status 3 also scrolls to the
        // next unread message.
        int status = intent.getIntExtra("status", -1);
        if (status != -1) {
            if (status == 3) {
                adapter.viewFiller.scrollToNextUnread();
            }
            ((ACT_UCMessagingBase) adapter.context).messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
            adapter.notifyDataSetChanged();
        }
    }

}
