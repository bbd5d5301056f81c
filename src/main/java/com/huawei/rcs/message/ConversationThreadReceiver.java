/*
 * Listens for local message broadcasts while a one-to-one conversation has no thread id, and
 * unregisters itself once the id is found. The id comes from an incoming non-group message whose
 * contact number matches the conversation's remote number. It is written directly into the shared
 * ConversationInfo, so any holder of that object sees the new id.
 */
package com.huawei.rcs.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.sci.SciLog;

final class ConversationThreadReceiver extends BroadcastReceiver {
    final ConversationInfo conversation;

    ConversationThreadReceiver(ConversationInfo conversation) {
        this.conversation = conversation;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        SciLog.d("IMMessageConversation", "mMsgReceiver threadId:" + this.conversation.threadId);
        // A positive thread id means the id is already known, so the receiver only detaches and
        // does not read the message extra.
        if (this.conversation.threadId > 0) {
            LocalBroadcastManager.getInstance(MessagingApi.context).unregisterReceiver(this);
        } else {
            BaseMessage message = (BaseMessage) intent.getSerializableExtra("message");
            if (message == null) {
                SciLog.d("IMMessageConversation", "mMsgReceiver message is null");
            } else if (message.getChatType() == 2) {
                SciLog.d("IMMessageConversation", "mMsgReceiver message is group");
            } else {
                SciLog.d("IMMessageConversation", "mMsgReceiver msg number:" + message.getContact().getNumber());
                if (NumberUtils.isSameNumber(this.conversation.remoteNumber, message.getContact().getNumber())) {
                    // The message's sort order is taken as the thread id. Unregistering right
                    // after means later messages cannot overwrite it.
                    this.conversation.threadId = message.getSortOrder();
                    LocalBroadcastManager.getInstance(MessagingApi.context).unregisterReceiver(this);
                    SciLog.d("IMMessageConversation", "mMsgReceiver threadId:" + this.conversation.threadId);
                }
            }
        }
    }
}
