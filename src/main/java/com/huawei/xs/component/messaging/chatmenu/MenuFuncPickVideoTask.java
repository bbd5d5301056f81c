/*
 * Sends the owner's chosen video to the activity's current conversation. If a VideoMessage is
 * returned, it records the sent step and adds the message to the conversation list; a null result
 * does neither.
 */
package com.huawei.xs.component.messaging.chatmenu;

import com.huawei.rcs.message.VideoMessage;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.chat.ConversationListManager;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.widget.base.util.StepTables;

final class MenuFuncPickVideoTask implements Runnable{
	final MenuFuncPickVideo owner;

	MenuFuncPickVideoTask(MenuFuncPickVideo owner){
		this.owner=owner;
	}
	
	@Override
	public final void run() {
        // The copied path replaces chosenFileName before sendVideo reads it, so the owner keeps
        // the path of the copy.
        owner.chosenFileName=MessageUtil.copyMediaForForward(7, owner.chosenFileName);
        
        VideoMessage message=((ACT_UCMessagingBase) owner.context).conversation.sendVideo(owner.chosenFileName);
        if(message!=null){
            StepTables.recordStepSent();                
            ConversationListManager.addNewMessageToList(message);      
        }
	}
}
