/*
 * Sends the file chosen through MenuFuncFile to the activity's current conversation and, when a
 * message comes back, adds it to the conversation list. It reads and rewrites the chosenFileName
 * field on the MenuFuncFile reached through owner.owner.
 */
package com.huawei.xs.component.messaging.chatmenu;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.chat.ConversationListManager;
import com.huawei.xs.component.messaging.util.GroupMessageUtil;
import com.huawei.xs.component.messaging.util.MessageUtil;

final class MenuFuncFileSendTask implements Runnable{
	final MenuFuncFileSendListener owner;

	MenuFuncFileSendTask(MenuFuncFileSendListener owner){
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		// The returned path replaces chosenFileName before sending, so both the send and any later
		// use of the field refer to the copied file.
		owner.owner.chosenFileName=MessageUtil.copyMediaForForward(4, owner.owner.chosenFileName);
		
		BaseMessage message=owner.owner.sendFile(((ACT_UCMessagingBase) owner.owner.context).conversation, owner.owner.chosenFileName);
		// A null message is never added to the list.
		if(message == null ){
			Conversation conversation = ((ACT_UCMessagingBase) owner.owner.context).conversation;
			if (conversation.isGroupConversation())
			{
				GroupConversation groupConversation = (GroupConversation)conversation;
				GroupMessageUtil.getPubGroupConversationUri(groupConversation);
			}
		}else{
			Conversation conversation = ((ACT_UCMessagingBase) owner.owner.context).conversation;
			if (conversation.isGroupConversation())
			{
				GroupConversation groupConversation = (GroupConversation)conversation;
				GroupMessageUtil.getPubGroupConversationUri(groupConversation);
			}
			ConversationListManager.addNewMessageToList(message);					
		}
	}
}
