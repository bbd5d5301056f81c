/*
 * Runnable posted to the activity's handler by MenuFuncFilePreviewTask after sendFile returns a
 * message. When run, it records the sent step in StepTables and adds that message to the
 * conversation list.
 */
package com.huawei.xs.component.messaging.chatmenu;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.chat.ConversationListManager;
import com.huawei.xs.widget.base.util.StepTables;

final class MenuFuncFilePreviewResultTask implements Runnable{
	final MenuFuncFilePreviewTask owner;
	final BaseMessage result;
	
	MenuFuncFilePreviewResultTask(MenuFuncFilePreviewTask owner,BaseMessage result){
		this.owner=owner;
		this.result=result;
	}
	
	@Override
	public final void run() {
        StepTables.recordStepSent();					
        ConversationListManager.addNewMessageToList(result);
	}
}
