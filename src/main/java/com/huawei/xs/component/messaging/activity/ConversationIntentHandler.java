/*
 * Dispatches messaging-list intents for the main messaging fragment by action. A conversation
 * click opens a group or single chat, a photo click calls one of three fragment methods by its
 * click type, and notification or announcement clicks start their own screens with the
 * conversation attached. Call-log threads get extra checks first, which may hand the conversation
 * back to the fragment instead of opening a chat.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.ConversationInfo;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.widget.base.frame.IntentListener;

/**
 * 会话消息事件处理
 */
final class ConversationIntentHandler
	implements IntentListener
{
	final FRA_UCMainMessaging messaging;
	
	ConversationIntentHandler(FRA_UCMainMessaging messaging)
	{ 
		super();
		this.messaging = messaging;
	}
	
    @Override
    public final void onIntentReceived(Intent intent)
    {
        // 点击会话列表
        if ("CHAT_LIST_ONCLICK".equals(intent.getAction()))
        {
            Conversation aConversation = (Conversation) intent.getSerializableExtra("PARAM_CONVERSATION");
            BaseMessage message = aConversation.getThread();
            
			// Only call-log threads are checked here; any other thread falls straight through to
			// opening a chat.
			if (message != null && "callLog".equals(message.getThreadKey()))
            {
            	String address = aConversation.getAddress();
            	String sipUriNumber = null;
            	 // A non-empty address without "tel:" gets a "+86" prefix unless it already has
            	 // one and is then turned into a URI; e.g. "12345" becomes "+8612345" before
            	 // conversion.
            	 if (!TextUtils.isEmpty(address) && !address.contains("tel:"))
            	 {
    				 if (!address.contains("+86"))
    	             {
    	             	address = "+86" + address;
    	             }
    				 sipUriNumber = NumberUtils.toUri(address);
            	 }
            	 
				// An address whose URI matches the signed-in user's own account goes to
				// checkConversation, and no chat is opened.
				if (!TextUtils.isEmpty(sipUriNumber)
						&& sipUriNumber.equals("sip:"
								+ UportalApi.getUserAccount()))
				{
					messaging.checkConversation(aConversation, address);
					return;
				}
				else if(address != null 
						&& (!address.contains("sip:")
								|| !address.contains("@ims.operator.example"))){
					String uri = NumberUtils.toUri(address);
					Contact contact = new Contact();
					contact.setPrivateAccount(uri);
					if(!FRA_UCMainMessaging.isContactExists(contact))
					{
						messaging.checkConversation(aConversation, address);
						return;
					}
					else
					{
						EabApi.getContact(uri);
					}
					
				}
            }

            // 群聊
            if (aConversation.isGroupConversation())
            {
                ACT_UCMessagingGroupChat.start(messaging.getActivity(), (GroupConversation) aConversation);
            }
            // 单聊
            else
            {
                ACT_UCMessagingChat.startChat(messaging.getActivity(), (ConversationInfo) aConversation);
            }
        }
        // 点击联系人头像
        else if ("EVENT_CONTACT_PHOTO_CLICK".equals(intent.getAction()))
        {
             int type = intent.getIntExtra("EVENT_PHOTO_CLICK_TYPE", -1);
            // A missing type defaults to -1 and, like any other unknown type, is ignored.
            switch (type)
            {
            case 1:
                messaging.startSystemNotifyActivity(intent);
                break;

            case 2:
                messaging.startChatGroupInfo(intent);
                break;

            case 3:
                Conversation conv = (Conversation) intent.getSerializableExtra("PARAM_CONVERSATION");
                String contactUri = intent.getStringExtra("PARAM_PEERNUM");
                messaging.startChatSingleInfo(conv, contactUri);
                break;

            default:
                break;
            }
        }
        else if ("EVENT_NOTIFY_CLICK_TYPE".equals(intent.getAction()) )
        {
            Conversation aConversation = (Conversation) intent.getSerializableExtra("PARAM_CONVERSATION");
            Intent mIntent = new Intent(messaging.getActivity(), ACT_UCNotificationShowPage.class);
            mIntent.putExtra("Conversation", aConversation);
            messaging.startActivity(mIntent);
        }
        else if("EVENT_ENTERPRISE_ANNOUNCEMENT_CLICK_TYPE".equals(intent.getAction()))
        {
            Conversation aConversation = (Conversation) intent.getSerializableExtra("PARAM_CONVERSATION");
            Intent mIntent = new Intent(messaging.getActivity(), ACT_UCEnterpriseAnnouncement.class);
            mIntent.putExtra("Conversation", aConversation);
            messaging.startActivity(mIntent);
        }
        
    }
}
