/*
 * Sends a file together with its preview image. It copies preview assets to external storage using
 * the owner's context, checks that a preview exists for the path, and sends the file and preview
 * path through the conversation. It then posts the resulting message back to the activity's
 * handler for the list update.
 */
package com.huawei.xs.component.messaging.chatmenu;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.util.MessageUtil;

final class MenuFuncFilePreviewTask implements Runnable {
	final MenuFuncFile owner;
	final String path;
	final Conversation message;
	
	MenuFuncFilePreviewTask(MenuFuncFile owner,String path,Conversation message){
		this.owner=owner;
		this.path=path;
		this.message=message;
	}
	
	@Override
	public final void run() {
		MessageUtil.copyPreviewToSdCard(owner.context);
		
		boolean isPreviewExists=MessageUtil.isPreviewAvailable(path);
		LogHelper.logDebug(owner.logTag, "sendFileOnPreviewNotExists() isPreviewExists = "+isPreviewExists);
		// When no preview exists, nothing is sent and nothing is posted.
		if(isPreviewExists){
			FileMessage fileMessage = message.sendFile(path , MessageUtil.getPreviewPath(path));
			// A null send result is dropped, so the list is updated only for messages that were
			// created.
			if(fileMessage!=null)
			{
				((ACT_UCMessagingBase) owner.context).handler.post(new MenuFuncFilePreviewResultTask(this,fileMessage));
			}
		}
	}

}
