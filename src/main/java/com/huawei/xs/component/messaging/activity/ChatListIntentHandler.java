/*
 * Routes the intents that an ACT_UCSearchChat screen receives to the next screen, choosing first
 * by the intent action and then by an extra. A chat-list click opens either a group chat at a
 * found message or a chat for the clicked conversation. A contact photo click opens group chat
 * settings or a contact detail, depending on its click type. A notification click opens
 * ACT_UCNotificationShowPage. The handler keeps no state besides the activity, which serves as the
 * launch context for every start call.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.Intent;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.ConversationInfo;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.widget.base.frame.IntentListener;

final class ChatListIntentHandler implements IntentListener {
    final ACT_UCSearchChat activity;

    ChatListIntentHandler(ACT_UCSearchChat searchChat) {
        this.activity = searchChat;
    }

    @Override
    public final void onIntentReceived(Intent intent) {
        if ("CHAT_LIST_ONCLICK".equals(intent.getAction())) {
            // In message-search mode, the serialized BaseMessage's key id is passed so the group
            // chat opens at that message. The conversation comes from the activity's own field
            // rather than from the intent, so that field must be set before this intent arrives.
            if ("MessageSearch".equals(intent.getStringExtra("action"))) {
                BaseMessage message = (BaseMessage) intent
                        .getSerializableExtra("CHAT_LIST_MESSAGE");
                ACT_UCMessagingGroupChat.start(activity, activity.conversation, message.getKeyId());
            } else {
                Conversation conversation = (Conversation) intent
                        .getSerializableExtra("PARAM_CONVERSATION");
                // The cast depends on isGroupConversation(). A group conversation opens the group
                // chat, and anything else is cast to ConversationInfo.
                if (conversation.isGroupConversation()) {
                    ACT_UCMessagingGroupChat.start(activity, (GroupConversation)conversation);
                } else {
                    ACT_UCMessagingChat.startChat(activity, (ConversationInfo) conversation);
                }
            }
        } else if ("EVENT_CONTACT_PHOTO_CLICK"
                .equals(intent.getAction())) {
            // A missing type extra yields -1, which matches no case, so the click is ignored.
            // Types 1, 2 and 3 open group chat settings, the app's contact detail and the native
            // contact detail respectively.
            int intExtra = intent.getIntExtra("EVENT_PHOTO_CLICK_TYPE", -1);
            switch (intExtra) {
            case 1:
                GroupConversation groupConversation = (GroupConversation) intent
                        .getSerializableExtra("PARAM_CONVERSATION");
                ACT_UCMessagingChatSetting.start(activity,
                        "ENTER_FROM_MAIN_MESSAGING_GROUP_CHAT_ITEM", 2, groupConversation);
                break;
            case 2:
                String stringExtra = intent.getStringExtra("PARAM_PEERNUM");
                // The peer number is passed for both UcContact constructor arguments, and null is
                // passed as the third argument of startContactDetail.
                UcContact ucContact = new UcContact(stringExtra, stringExtra);
                ContactLauncher.startContactDetail(activity, ucContact, null);
                break;
            case 3:
                String extra = intent.getStringExtra("PARAM_PEERNUM");
                ContactLauncher.openNativeContactDetail(activity, extra);
                break;
            }
        } else if ("EVENT_NOTIFY_CLICK_TYPE".equals(intent.getAction())) {
            Conversation conversation = (Conversation) intent
                    .getSerializableExtra("PARAM_CONVERSATION");
            // The conversation is forwarded under the key "Conversation", not under the incoming
            // "PARAM_CONVERSATION" key, so the receiving page must read that key.
            Intent showPageIntent = new Intent(activity, ACT_UCNotificationShowPage.class);
            showPageIntent.putExtra("Conversation", conversation);
            activity.startActivity(showPageIntent);
        }
    }
}
